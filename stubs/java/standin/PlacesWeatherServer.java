package standin;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for the two web services the app calls: GeoNames' place search (GET searchJSON) and
 * OpenWeatherMap's One Call 2.5 (GET data/2.5/onecall). A local HTTP server on 127.0.0.1: the
 * search matches the query against the places of stubs/places.csv, the forecast is computed from
 * the request's latitude, longitude and date. start() sets the system properties "geonames.url"
 * and "openweathermap.url" that the app reads for its base URLs.
 */
public final class PlacesWeatherServer {
    private static final Gson GSON = new Gson();
    private static final List<String[]> PLACES = new ArrayList<>();
    private static HttpServer server;

    /** Starts the server once per JVM on a free port and points the app's base URLs at it. */
    public static synchronized void start() throws IOException {
        if (System.getProperty("geonames.url") != null) return;
        List<String> lines = Files.readAllLines(new File("stubs/places.csv").toPath(), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) PLACES.add(line.split(","));
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/searchJSON", ex -> answer(ex, search(query(ex))));
        server.createContext("/data/2.5/onecall", ex -> answer(ex, oneCall(query(ex), System.currentTimeMillis() / 1000)));
        server.start();
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty("geonames.url", url);
        System.setProperty("openweathermap.url", url);
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw == null) return q;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    private static void answer(HttpExchange ex, Object[] statusAndBody) throws IOException {
        byte[] body = GSON.toJson(statusAndBody[1]).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders((Integer) statusAndBody[0], body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> message(String key, Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return key == null ? m : Map.of(key, m);
    }

    /** searchJSON: places whose name holds q (case-insensitive), exact before prefix before inside, then by population. */
    static Object[] search(Map<String, String> q) {
        if (q.get("username") == null || q.get("username").isEmpty()) {
            return new Object[]{401, message("status", "message", "Please add a username to each call in order for geonames to be able to identify the calling application and count the credits usage.", "value", 10)};
        }
        String word = q.getOrDefault("q", "").trim().toLowerCase(Locale.ROOT);
        int maxRows = q.containsKey("maxRows") ? Integer.parseInt(q.get("maxRows")) : 100;
        List<String[]> found = new ArrayList<>();
        for (String[] p : PLACES) if (!word.isEmpty() && p[0].toLowerCase(Locale.ROOT).contains(word)) found.add(p);
        found.sort((a, b) -> rank(a, word) != rank(b, word) ? rank(a, word) - rank(b, word)
                : Long.compare(Long.parseLong(b[5]), Long.parseLong(a[5])));
        List<Object> geonames = new ArrayList<>();
        for (String[] p : found.subList(0, Math.min(maxRows, found.size()))) {
            geonames.add(message(null, "toponymName", p[0], "name", p[0], "countryCode", p[1], "countryName", p[2],
                    "lat", p[3], "lng", p[4], "population", Long.parseLong(p[5]), "fcl", "P", "geonameId", PLACES.indexOf(p) + 1));
        }
        return new Object[]{200, message(null, "totalResultsCount", found.size(), "geonames", geonames)};
    }

    private static int rank(String[] place, String word) {
        String name = place[0].toLowerCase(Locale.ROOT);
        return name.equals(word) ? 0 : name.startsWith(word) ? 1 : 2;
    }

    /**
     * onecall: 8 days from the day of [now] at the place, each at local noon, with the sun's times
     * from its position, the moon's phase, and temperatures (Kelvin) from a climate of latitude
     * and season with a day-to-day swing that depends only on place and date.
     */
    static Object[] oneCall(Map<String, String> q, long now) {
        if (q.get("APPID") == null || q.get("APPID").isEmpty()) {
            return new Object[]{401, message(null, "cod", 401, "message", "Invalid API key.")};
        }
        double lat, lon;
        try {
            lat = Double.parseDouble(q.get("lat"));
            lon = Double.parseDouble(q.get("lon"));
        } catch (RuntimeException e) {
            return new Object[]{400, message(null, "cod", "400", "message", "Nothing to geocode")};
        }
        if (Math.abs(lat) > 90 || Math.abs(lon) > 180) {
            return new Object[]{400, message(null, "cod", "400", "message", "wrong latitude or longitude")};
        }
        int offsetHours = (int) Math.round(lon / 15);
        long offset = offsetHours * 3600L;
        long localDay = Math.floorDiv(now + offset, 86400L);
        List<Object> daily = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            long day = localDay + i;
            long noon = day * 86400L + 43200L - offset;
            int doy = java.time.LocalDate.ofEpochDay(day).getDayOfYear();
            double decl = Math.toRadians(23.44) * Math.sin(2 * Math.PI * (284 + doy) / 365.0);
            double cosH = -Math.tan(Math.toRadians(lat)) * Math.tan(decl);
            long solarNoon = day * 86400L + 43200L - Math.round(lon / 15 * 3600);
            long half = Math.round(Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, cosH)))) / 15 * 3600);
            long sunrise = Math.abs(cosH) >= 1 ? 0 : solarNoon - half, sunset = Math.abs(cosH) >= 1 ? 0 : solarNoon + half;
            double moon = ((noon - 947182440L) / 86400.0 / 29.530588) % 1.0;
            // day-to-day swing in [-1, 1), the same for the same place and date
            long h = (day * 31 + Math.round(lat * 100)) * 1_000_003L + Math.round(lon * 100);
            h ^= h >>> 33; h *= 0xff51afd7ed558ccdL; h ^= h >>> 33;
            double swing = (h >>> 11) / (double) (1L << 53) * 2 - 1;
            double mean = 25 - 0.007 * lat * lat;
            double season = 0.2 * Math.abs(lat) * Math.signum(lat) * Math.cos(2 * Math.PI * (doy - 196) / 365.25);
            double dayC = mean + season + 3 + 3 * swing;
            int clouds = (int) Math.round(50 + 50 * swing);
            double pop = Math.round(Math.max(0, swing) * 100) / 100.0;
            String[] sky = clouds < 20 ? new String[]{"800", "Clear", "clear sky", "01d"}
                    : pop > 0.5 ? (dayC < 0 ? new String[]{"600", "Snow", "light snow", "13d"} : new String[]{"500", "Rain", "light rain", "10d"})
                    : clouds < 60 ? new String[]{"802", "Clouds", "scattered clouds", "03d"} : new String[]{"804", "Clouds", "overcast clouds", "04d"};
            Map<String, Object> d = message(null, "dt", noon, "sunrise", sunrise, "sunset", sunset,
                    "moon_phase", Math.round(moon * 100) / 100.0,
                    "temp", message(null, "day", k(dayC), "min", k(dayC - 10), "max", k(dayC + 2), "night", k(dayC - 8),
                            "eve", k(dayC - 2), "morn", k(dayC - 5)),
                    "feels_like", message(null, "day", k(dayC - 1), "night", k(dayC - 10), "eve", k(dayC - 3), "morn", k(dayC - 7)),
                    "pressure", (int) Math.round(1013 - 12 * swing), "humidity", (int) Math.round(60 + 30 * swing),
                    "wind_speed", Math.round((4 + 3 * swing) * 100) / 100.0, "wind_deg", (int) ((h >>> 3) % 360),
                    "weather", List.of(message(null, "id", Integer.parseInt(sky[0]), "main", sky[1], "description", sky[2], "icon", sky[3])),
                    "clouds", clouds, "pop", pop,
                    "uvi", Math.round(Math.max(0, 11 * Math.cos(Math.toRadians(lat) - decl)) * (1 - clouds / 200.0) * 100) / 100.0);
            daily.add(d);
        }
        return new Object[]{200, message(null, "lat", Math.round(lat * 10000) / 10000.0, "lon", Math.round(lon * 10000) / 10000.0,
                "timezone", offsetHours == 0 ? "Etc/GMT" : "Etc/GMT" + (offsetHours > 0 ? "-" : "+") + Math.abs(offsetHours),
                "timezone_offset", offset, "daily", daily)};
    }

    private static double k(double celsius) {
        return Math.round((celsius + 273.15) * 100) / 100.0;
    }
}
