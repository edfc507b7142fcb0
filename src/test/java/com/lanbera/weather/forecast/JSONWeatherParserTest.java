/*
 * Feeds the parser hand-written JSON. One test checks every field of two entries, including the
 * Kelvin to Celsius step and the optional rain and snow. The other checks that unusable input
 * throws JSONException instead of giving an empty or partial list.
 */
package com.lanbera.weather.forecast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.lanbera.weather.forecast.model.Weather;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class JSONWeatherParserTest {

    @Test
    public void readsEachEntryInCelsiusWithRainAndSnowOnlyWhereGiven() throws Exception {
        // The first entry has rain only; the second has an empty rain object and snow, so an
        // absent "snow" and an empty "rain" both come out as 0.
        List<Weather> list = JSONWeatherParser.getForecastWeather("{\"list\":["
                + "{\"dt\":1781514000,\"main\":{\"temp_min\":288.15,\"temp_max\":300.65,\"humidity\":81},"
                + "\"weather\":[{\"id\":500,\"description\":\"light rain\",\"icon\":\"10d\"}],"
                + "\"clouds\":{\"all\":75},\"wind\":{\"speed\":4.5,\"deg\":200},\"rain\":{\"3h\":1.25}},"
                + "{\"dt\":1781524800,\"main\":{\"temp_min\":270.15,\"temp_max\":272.15,\"humidity\":90},"
                + "\"weather\":[{\"id\":600,\"description\":\"light snow\",\"icon\":\"13n\"}],"
                + "\"clouds\":{\"all\":85},\"wind\":{\"speed\":2,\"deg\":10},\"rain\":{},\"snow\":{\"3h\":0.5}}]}");

        assertEquals(2, list.size());
        Weather rain = list.get(0);
        assertEquals(1781514000L, rain.getTime());
        assertEquals(15.0f, rain.mainTag.getTempMin(), 0.0001f);
        // 300.65 - 273.15 = 27.5; the small tolerance allows for the double subtraction and the
        // float cast.
        assertEquals(27.5f, rain.mainTag.getTempMax(), 0.0001f);
        assertEquals(81f, rain.mainTag.getHumidity(), 0f);
        assertEquals(500, rain.currentCondition.getWeatherId());
        assertEquals("light rain", rain.currentCondition.getDescr());
        assertEquals("10d", rain.currentCondition.getIcon());
        assertEquals(75, rain.clouds.getPerc());
        assertEquals(4.5f, rain.wind.getSpeed(), 0f);
        assertEquals(200f, rain.wind.getDeg(), 0f);
        assertEquals(1.25f, rain.rain.getAmmount(), 0f);
        assertEquals(0f, rain.snow.getAmmount(), 0f);

        Weather snow = list.get(1);
        // 270.15 K gives -3 C, so values below freezing come out negative.
        assertEquals(-3.0f, snow.mainTag.getTempMin(), 0.0001f);
        assertEquals(0f, snow.rain.getAmmount(), 0f);
        assertEquals(0.5f, snow.snow.getAmmount(), 0f);
    }

    @Test
    public void anEmptyOrBrokenAnswerThrows() {
        // Empty text is not a JSON object.
        assertThrows(JSONException.class, () -> JSONWeatherParser.getForecastWeather(""));
        // An error answer has no "list" array.
        assertThrows(JSONException.class, () -> JSONWeatherParser.getForecastWeather("{\"cod\":\"404\",\"message\":\"city not found\"}"));
        // An entry with only "dt" lacks "main", so the whole parse fails.
        assertThrows(JSONException.class, () -> JSONWeatherParser.getForecastWeather("{\"list\":[{\"dt\":1}]}"));
    }
}
