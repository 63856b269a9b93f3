/*
 * Stand-in for the app's backend (api.example, backend.tvapp.example, api.mediaservice.example,
 * api.channels.example and the media hosts), which cannot be reached here. It serves the API in
 * shared/NOTES.md from one catalogue file, computing each answer from the request: the home
 * feed, filtered, ordered and paged lists, and per-item view and download counters. Anything
 * else is a 404. It runs in-process on a free port of 127.0.0.1; useAsHttpProxy() points the
 * JVM's http.proxyHost/http.proxyPort at it, so the app's fixed host names reach it unchanged.
 * It reads the request line itself, as a web server does, because the app's queries hold
 * characters ('|') that java.net.URI, and so the JDK's HttpServer, refuse.
 */
package com.milavia.pattan.backend;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendServer {

    /** Items per page when the request gives no limit. */
    static final int PAGE_SIZE = 10;
    private static final String[] KINDS = {"movies", "videos", "channels", "music"};

    private final JSONObject catalogue;
    private final ServerSocket socket;

    private BackendServer(JSONObject catalogue) throws IOException {
        this.catalogue = catalogue;
        socket = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread acceptor = new Thread(this::accept, "backend-stub");
        acceptor.setDaemon(true);
        acceptor.start();
    }

    /** Starts a server over the catalogue in dataFile. */
    public static BackendServer start(String dataFile) throws IOException, JSONException {
        String text = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new BackendServer(new JSONObject(text));
    }

    public void useAsHttpProxy() {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(socket.getLocalPort()));
    }

    public void stop() {
        try {
            socket.close();
        } catch (IOException ignored) {
            // already closed
        }
    }

    private void accept() {
        while (!socket.isClosed()) {
            try {
                Socket client = socket.accept();
                Thread worker = new Thread(() -> serve(client), "backend-stub-request");
                worker.setDaemon(true);
                worker.start();
            } catch (IOException e) {
                return;
            }
        }
    }

    /** One request per connection: "GET http://host/path?query HTTP/1.1" (proxy form) or "GET /path". */
    private void serve(Socket client) {
        try (Socket s = client) {
            BufferedReader in = new BufferedReader(new InputStreamReader(s.getInputStream(), StandardCharsets.ISO_8859_1));
            String[] requestLine = String.valueOf(in.readLine()).split(" ");
            String host = "";
            for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                if (line.toLowerCase(Locale.US).startsWith("host:")) {
                    host = line.substring(5).trim();
                }
            }
            String target = requestLine.length > 1 ? requestLine[1] : "/";
            if (target.startsWith("http://")) {
                int slash = target.indexOf('/', "http://".length());
                host = target.substring("http://".length(), slash < 0 ? target.length() : slash);
                target = slash < 0 ? "/" : target.substring(slash);
            }
            int mark = target.indexOf('?');
            String path = mark < 0 ? target : target.substring(0, mark);
            String query = mark < 0 ? null : target.substring(mark + 1);
            JSONObject body;
            synchronized (this) {
                body = "GET".equals(requestLine[0]) ? answer(host, path, query) : null;
            }
            int status = body == null ? 404 : 200;
            if (body == null) {
                body = new JSONObject().put("status", 404);
            }
            byte[] bytes = body.toString().getBytes(StandardCharsets.UTF_8);
            OutputStream out = s.getOutputStream();
            out.write(("HTTP/1.1 " + status + (status == 200 ? " OK" : " Not Found")
                    + "\r\nContent-Type: application/json\r\nContent-Length: " + bytes.length
                    + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1));
            out.write(bytes);
            out.flush();
        } catch (IOException | JSONException e) {
            // the client went away, or the catalogue is malformed: the connection closes
        }
    }

    /** The answer to a GET, or null for a 404. */
    private JSONObject answer(String host, String path, String rawQuery) throws JSONException, IOException {
        if (!path.startsWith("/api/v1/")) {
            return null;
        }
        String[] parts = path.substring("/api/v1/".length()).split("/");
        if (parts.length == 1 && parts[0].equals("home")) {
            return home();
        }
        if (!catalogue.has(parts[0]) || !isKind(parts[0])) {
            return null;
        }
        if (parts.length == 1) {
            return list(parts[0], rawQuery, "http://" + host + path);
        }
        if (parts.length == 3 && (parts[1].equals("views") || parts[1].equals("download"))) {
            return count(parts[0], parts[1], parts[2]);
        }
        return null;
    }

    private static boolean isKind(String name) {
        for (String kind : KINDS) {
            if (kind.equals(name)) {
                return true;
            }
        }
        return false;
    }

    private JSONObject home() throws JSONException {
        JSONObject data = new JSONObject();
        JSONObject genres = new JSONObject();
        for (String kind : KINDS) {
            List<JSONObject> items = newestFirst(items(kind));
            data.put(kind, new JSONObject().put("data", new JSONArray(items)));
            genres.put(kind, new JSONObject().put("data", categories(items)));
        }
        data.put("genres", genres);
        data.put("slider", new JSONObject().put("data", catalogue.getJSONArray("slides")));
        data.put("update", new JSONObject().put("data", catalogue.getJSONObject("update")));
        return new JSONObject().put("status", 200).put("data", data);
    }

    /** Each category of the items once, in the order first seen. */
    private static JSONArray categories(List<JSONObject> items) throws JSONException {
        Set<String> seen = new LinkedHashSet<>();
        JSONArray genres = new JSONArray();
        for (JSONObject item : items) {
            if (seen.add(item.getString("category_id"))) {
                genres.put(new JSONObject().put("id", item.getString("category_id"))
                        .put("title", item.getString("category_name")).put("image", ""));
            }
        }
        return genres;
    }

    private JSONObject list(String kind, String rawQuery, String url) throws JSONException, IOException {
        Map<String, String> query = parseQuery(rawQuery);
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : items(kind)) {
            if (matches(item, "category_id", query.get("category")) && matches(item, "album", query.get("albumName"))) {
                items.add(item);
            }
        }
        items = newestFirst(items);
        if ("random".equals(query.get("order_by"))) {
            // one random order per query, so that its pages do not overlap
            Map<String, String> seed = new LinkedHashMap<>(query);
            seed.remove("page");
            Collections.shuffle(items, new Random(seed.toString().hashCode()));
        }
        int size = query.containsKey("limit") ? Integer.parseInt(query.get("limit")) : PAGE_SIZE;
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 1;
        int from = Math.min(items.size(), (page - 1) * size);
        int to = Math.min(items.size(), from + size);
        Object next = JSONObject.NULL;
        if (to < items.size()) {
            query.put("page", String.valueOf(page + 1));
            next = url + "?" + joinQuery(query);
        }
        return new JSONObject().put("data", new JSONArray(items.subList(from, to)))
                .put("links", new JSONObject().put("next", next));
    }

    private static boolean matches(JSONObject item, String key, String wanted) {
        return wanted == null || wanted.equals(item.optString(key));
    }

    private JSONObject count(String kind, String counter, String id) throws JSONException {
        for (JSONObject item : items(kind)) {
            if (String.valueOf(item.getInt("id")).equals(id)) {
                String key = counter.equals("views") ? "views" : "downloads";
                item.put(key, String.valueOf(Integer.parseInt(item.getString(key)) + 1));
                return new JSONObject().put("status", 200).put("data", new JSONObject().put("id", item.getInt("id"))
                        .put("views", Integer.parseInt(item.getString("views")))
                        .put("downloads", Integer.parseInt(item.getString("downloads"))));
            }
        }
        return null;
    }

    private List<JSONObject> items(String kind) throws JSONException {
        JSONArray array = catalogue.getJSONArray(kind);
        List<JSONObject> items = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            items.add(array.getJSONObject(i));
        }
        return items;
    }

    /** Added date, then id, newest first. */
    private static List<JSONObject> newestFirst(List<JSONObject> items) throws JSONException {
        final SimpleDateFormat format = new SimpleDateFormat("MMM dd, yyyy", Locale.US);
        List<long[]> keys = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            try {
                long added = format.parse(items.get(i).getString("added_date")).getTime();
                keys.add(new long[]{added, items.get(i).getInt("id"), i});
            } catch (ParseException e) {
                throw new JSONException("added_date: " + e.getMessage());
            }
        }
        keys.sort((a, b) -> a[0] != b[0] ? Long.compare(b[0], a[0]) : Long.compare(b[1], a[1]));
        List<JSONObject> sorted = new ArrayList<>();
        for (long[] key : keys) {
            sorted.add(items.get((int) key[2]));
        }
        return sorted;
    }

    /** The query's parameters, decoded; the first of a repeated name counts. */
    private static Map<String, String> parseQuery(String rawQuery) throws UnsupportedEncodingException {
        Map<String, String> query = new LinkedHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
                if (!query.containsKey(name)) {
                    query.put(name, value);
                }
            }
        }
        return query;
    }

    private static String joinQuery(Map<String, String> query) throws UnsupportedEncodingException {
        StringBuilder joined = new StringBuilder();
        for (Map.Entry<String, String> entry : query.entrySet()) {
            if (joined.length() > 0) {
                joined.append('&');
            }
            joined.append(entry.getKey()).append('=').append(java.net.URLEncoder.encode(entry.getValue(), "UTF-8"));
        }
        return joined.toString();
    }
}
