/*
 * Fetches a city's forecast over HTTP and returns the response body as text, or null on any
 * failure. The request URL joins BASE_URL, the city id, an application key parameter and a
 * language code chosen from the device's default locale.
 */
package com.lanbera.weather.forecast;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

public class WeatherHttpClient {

    // The system property forecast.url, when set, points the client at another server.
    private static String BASE_URL = System.getProperty("forecast.url", "http://api.openweathermap.org/data/2.5/forecast?id=");

    public String getForecastWeatherData(String cityID) {
        HttpURLConnection con = null;
        InputStream is = null;
        String lang = "en";

        // Languages listed below pass through unchanged, "zh" is sent as "zh_tw", and any other
        // language falls back to "en".
        String language = Locale.getDefault().getLanguage();

        switch (language) {
            case "en":
                lang = "en";
                break;

            case "ru":
                lang = "ru";
                break;

            case "es":
                lang = "es";
                break;

            case "sp":
                lang = "sp";
                break;

            case "uk":
                lang = "uk";
                break;

            case "ua":
                lang = "ua";
                break;

            case "de":
                lang = "de";
                break;

            case "pt":
                lang = "pt";
                break;

            case "ro":
                lang = "ro";
                break;

            case "pl":
                lang = "pl";
                break;

            case "fi":
                lang = "fi";
                break;

            case "nl":
                lang = "nl";
                break;

            case "fr":
                lang = "fr";
                break;

            case "bg":
                lang = "bg";
                break;

            case "sv":
                lang = "sv";
                break;

            case "se":
                lang = "se";
                break;

            case "zh":
                lang = "zh_tw";
                break;

            case "tr":
                lang = "tr";
                break;

            case "hr":
                lang = "hr";
                break;

            case "ca":
                lang = "ca";
                break;

            default:
                lang = "en";
        }

        try {
            // The city id is concatenated without URL encoding, so it is sent exactly as given.
            con = (HttpURLConnection) (new URL(BASE_URL + cityID+"&APPID=YOUR_OPENWEATHERMAP_API_KEY&lang="+lang)).openConnection();
            con.setRequestMethod("GET");
            con.setDoInput(true);
            con.connect();
            StringBuffer buffer = new StringBuffer();
            is = con.getInputStream();
            BufferedReader br = new BufferedReader(new InputStreamReader(is));
            String line = null;
            // Each line gets "\r\n" appended, because readLine strips the original line ending.
            while ((line = br.readLine()) != null)
                buffer.append(line + "\r\n");

            is.close();
            con.disconnect();
            System.out.println("Buffer [" + buffer.toString() + "]");
            return buffer.toString();
        }

        catch (Throwable t) {
            // Any error is printed here, including an HTTP error status that makes getInputStream
            // throw, and the method then falls through to return null.
            t.printStackTrace();
        }

        finally {
            // This also runs after the successful return, closing the stream and connection a
            // second time. If the failure came before they were assigned they are still null, and
            // the empty catches swallow the resulting exception.
            try {
                is.close();
            } catch (Throwable t) {
            }
            try {
                con.disconnect();
            } catch (Throwable t) {
            }
        }

        return null;

    }

}
