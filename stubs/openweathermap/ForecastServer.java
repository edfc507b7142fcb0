// Stand-in for the OpenWeatherMap 5-day / 3-hour forecast server (no network here), for tests and
// the start command: GET /data/2.5/forecast?id=ID, with values computed from a small city table
// and the clock. Runs alone as: java stubs/openweathermap/ForecastServer.java PORT
package openweathermap;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

/**
 * Unlike OpenWeatherMap, no API key is checked. Other query parameters such as appid or units are
 * ignored, temperatures always come in kelvin, and only the seven ids in CITIES are found, with
 * any other id getting 404.
 */
public class ForecastServer implements HttpHandler {

    // city ID -> name, country, latitude
    static final Map<String, String[]> CITIES = Map.of(
            "2643743", new String[] {"London", "GB", "51.51"},
            "524901", new String[] {"Moscow", "RU", "55.75"},
            "1850147", new String[] {"Tokyo", "JP", "35.69"},
            "2147714", new String[] {"Sydney", "AU", "-33.87"},
            "5128581", new String[] {"New York", "US", "40.71"},
            "1273294", new String[] {"Delhi", "IN", "28.67"},
            "3413829", new String[] {"Reykjavik", "IS", "64.14"});

    // icon number -> weather id, main, description, cloud cover
    static final Object[][] CONDITIONS = {
            {"01", 800, "Clear", "clear sky", 0},
            {"02", 801, "Clouds", "few clouds", 20},
            {"03", 802, "Clouds", "scattered clouds", 45},
            {"04", 804, "Clouds", "overcast clouds", 90},
            {"09", 521, "Rain", "shower rain", 75},
            {"10", 500, "Rain", "light rain", 80},
            {"11", 211, "Thunderstorm", "thunderstorm", 90},
            {"13", 600, "Snow", "light snow", 85},
            {"50", 701, "Mist", "mist", 40}};

    private final Long now;

    /** now: a fixed time in epoch seconds, or null for the clock. */
    public ForecastServer(Long now) {
        this.now = now;
    }

    public static HttpServer start(int port, Long now) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/data/2.5/forecast", new ForecastServer(now));
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), args.length > 1 ? Long.valueOf(args[1]) : null);
        System.out.println("Forecast at http://127.0.0.1:" + server.getAddress().getPort() + "/data/2.5/forecast?id=");
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String id = null;
        String query = exchange.getRequestURI().getQuery();
        for (String pair : (query == null ? "" : query).split("&")) {
            if (pair.startsWith("id=")) {
                id = pair.substring(3);
            }
        }
        String[] city = id == null ? null : CITIES.get(id);
        long time = now != null ? now : System.currentTimeMillis() / 1000;
        byte[] body = (city == null ? "{\"cod\":\"404\",\"message\":\"city not found\"}"
                : forecast(id, city, time)).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(city == null ? 404 : 200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /**
     * Entries every 3 hours (UTC) from the current 3-hour slot through 21:00 of the fourth day
     * after today.
     */
    static String forecast(String id, String[] city, long now) {
        // The real service sends 40 entries, but here the count varies with now: 40 only when now
        // lies in the 00:00 UTC slot, and 33 when it lies in the 21:00 slot.
        long first = now - now % (3 * 3600);
        long today = now / 86400;
        long last = (today + 4) * 86400 + 21 * 3600;
        double latitude = Double.parseDouble(city[2]);
        StringBuilder list = new StringBuilder();
        int count = 0;
        for (long t = first; t <= last; t += 3 * 3600, count++) {
            list.append(count == 0 ? "" : ",").append(entry(Long.parseLong(id), latitude, t));
        }
        // The city object carries only id, name and country, without the coordinates, population,
        // time zone, sunrise and sunset of the real response.
        return String.format(Locale.ROOT, "{\"cod\":\"200\",\"message\":0,\"cnt\":%d,\"list\":[%s],"
                + "\"city\":{\"id\":%s,\"name\":\"%s\",\"country\":\"%s\"}}", count, list, id, city[0], city[1]);
    }

    static String entry(long id, double latitude, long t) {
        long day = t / 86400;
        int hour = (int) (t % 86400 / 3600);
        Random daily = new Random(id * 31 + day);
        // Warmer near the equator and in the local summer; coldest at 03:00, warmest at 15:00.
        int dayOfYear = ZonedDateTime.ofInstant(Instant.ofEpochSecond(t), ZoneOffset.UTC).getDayOfYear();
        double season = Math.cos(2 * Math.PI * (dayOfYear - 196) / 365.0) * Math.signum(latitude);
        double celsius = 27 - 0.45 * Math.abs(latitude) + 10 * season + daily.nextGaussian() * 3
                - 5 * Math.cos(2 * Math.PI * (hour - 3) / 24.0);
        Object[] condition = CONDITIONS[daily.nextInt(CONDITIONS.length)];
        // Snow only below freezing, and rain only above it.
        if (celsius < 0 && condition[2].equals("Rain")) {
            condition = CONDITIONS[7];
        } else if (celsius >= 0 && condition[2].equals("Snow")) {
            condition = CONDITIONS[5];
        }
        double windSpeed = 1 + daily.nextDouble() * 9 + new Random(t).nextDouble();
        int windDeg = (daily.nextInt(360) + hour * 5) % 360;
        double kelvin = celsius + 273.15;
        boolean wet = condition[2].equals("Rain") || condition[2].equals("Thunderstorm");
        String amount = String.format(Locale.ROOT, "{\"3h\":%.2f}", 0.2 + new Random(t).nextDouble() * 3);
        return String.format(Locale.ROOT, "{\"dt\":%d,\"main\":{\"temp\":%.2f,\"temp_min\":%.2f,\"temp_max\":%.2f,"
                        + "\"humidity\":%d},\"weather\":[{\"id\":%d,\"main\":\"%s\",\"description\":\"%s\",\"icon\":\"%s%s\"}],"
                        + "\"clouds\":{\"all\":%d},\"wind\":{\"speed\":%.2f,\"deg\":%d}%s%s,\"dt_txt\":\"%s\"}",
                t, kelvin, kelvin - 1, kelvin + 1, 50 + (int) condition[4] / 2, condition[1], condition[2], condition[3],
                condition[0], hour >= 6 && hour < 18 ? "d" : "n", condition[4], windSpeed, windDeg,
                wet ? ",\"rain\":" + amount : "", celsius < 0 ? ",\"snow\":" + amount : "",
                DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").format(
                        ZonedDateTime.ofInstant(Instant.ofEpochSecond(t), ZoneOffset.UTC)));
    }
}
