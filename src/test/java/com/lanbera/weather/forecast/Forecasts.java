package com.lanbera.weather.forecast;

import com.lanbera.weather.forecast.model.Weather;
import com.sun.net.httpserver.Filter;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONException;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Locale;

import openweathermap.ForecastServer;

/**
 * Test data: forecasts of known values, and the forecast stand-in on this machine.
 */
final class Forecasts {

    /** 2026-06-15 09:30 UTC, so the stand-in answers 37 entries, the first at 09:00. */
    static final long NOW = 1781515800L;
    static final String LONDON = "2643743";
    static final String TOKYO = "1850147";

    /** The query of the stand-in's last request. */
    static volatile String lastQuery;
    private static HttpServer server;

    /** Starts the stand-in once, with NOW as its clock, and points WeatherHttpClient at it. */
    static void serve() throws IOException {
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            server.createContext("/data/2.5/forecast", new ForecastServer(NOW)).getFilters().add(
                    Filter.beforeHandler("query", exchange -> lastQuery = exchange.getRequestURI().getQuery()));
            server.start();
            System.setProperty("forecast.url",
                    "http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/forecast?id=");
        }
        lastQuery = null;
    }

    /**
     * n entries 3 hours apart from 09:00 UTC on NOW's day, all alike: 15 °C to 20 °C, humidity 70,
     * "few clouds" (icon 02d, id 801), clouds 40, wind 5 m/s at 90°, no rain or snow.
     */
    static String json(int n) {
        StringBuilder list = new StringBuilder();
        for (int i = 0; i < n; i++) {
            list.append(i == 0 ? "" : ",").append(String.format(Locale.ROOT, "{\"dt\":%d,"
                    + "\"main\":{\"temp_min\":288.15,\"temp_max\":293.15,\"humidity\":70},"
                    + "\"weather\":[{\"id\":801,\"description\":\"few clouds\",\"icon\":\"02d\"}],"
                    + "\"clouds\":{\"all\":40},\"wind\":{\"speed\":5,\"deg\":90}}", NOW - 1800 + i * 10800L));
        }
        return "{\"cod\":\"200\",\"city\":{\"name\":\"Testville\"},\"list\":[" + list + "]}";
    }

    static ArrayList<Weather> list(int n) throws JSONException {
        return JSONWeatherParser.getForecastWeather(json(n));
    }

    static void condition(Weather weather, String icon, int id, String description) {
        weather.currentCondition.setIcon(icon);
        weather.currentCondition.setWeatherId(id);
        weather.currentCondition.setDescr(description);
    }

    private Forecasts() {
    }
}
