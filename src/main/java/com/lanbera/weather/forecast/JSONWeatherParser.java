/*
 * Turns forecast JSON text into a list of Weather objects, one per element of its "list" array and
 * in the same order. getForecastWeather reads every required field with the throwing getters. An
 * entry missing "dt", "main", "weather", "wind" or "clouds" therefore makes the whole call throw
 * JSONException, and no partial list comes back. Only rain and snow are optional, and threeHours
 * reads them.
 */
package com.lanbera.weather.forecast;

import com.lanbera.weather.forecast.model.Weather;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Reads the forecast JSON of OpenWeatherMap: one Weather per element of "list", in order, with
 * temperatures turned from Kelvin into Celsius.
 */
public class JSONWeatherParser {

    public static ArrayList<Weather> getForecastWeather(String data) throws JSONException {
        ArrayList<Weather> forecast = new ArrayList<Weather>();
        JSONArray list = new JSONObject(data).getJSONArray("list");

        for (int i = 0; i < list.length(); i++) {
            JSONObject entry = list.getJSONObject(i);
            Weather weather = new Weather();
            weather.setTime(entry.getLong("dt"));

            JSONObject main = entry.getJSONObject("main");
            // Subtracting 273.15 turns Kelvin into Celsius: 288.15 becomes 15.0 and 300.65 becomes
            // 27.5.
            weather.mainTag.setTempMin((float) (main.getDouble("temp_min") - 273.15));
            weather.mainTag.setTempMax((float) (main.getDouble("temp_max") - 273.15));
            weather.mainTag.setHumidity((float) main.getDouble("humidity"));

            // Only the first element of "weather" is kept, and an empty array throws.
            JSONObject condition = entry.getJSONArray("weather").getJSONObject(0);
            weather.currentCondition.setWeatherId(condition.getInt("id"));
            weather.currentCondition.setDescr(condition.getString("description"));
            weather.currentCondition.setIcon(condition.getString("icon"));

            JSONObject wind = entry.getJSONObject("wind");
            weather.wind.setSpeed((float) wind.getDouble("speed"));
            weather.wind.setDeg((float) wind.getDouble("deg"));

            weather.clouds.setPerc(entry.getJSONObject("clouds").getInt("all"));
            weather.rain.setAmmount(threeHours(entry, "rain"));
            weather.snow.setAmmount(threeHours(entry, "snow"));

            forecast.add(weather);
        }
        return forecast;
    }

    // The "3h" amount of "rain" or "snow", or 0 when the entry has none.
    private static float threeHours(JSONObject entry, String name) {
        JSONObject amount = entry.optJSONObject(name);
        // A missing "rain" or "snow" object and one without "3h", such as "rain":{}, both give 0.
        return amount == null ? 0 : (float) amount.optDouble("3h", 0);
    }
}
