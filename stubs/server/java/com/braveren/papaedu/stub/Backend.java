// Stand-in for the app's backend (the REST API that network/ApiService.kt declares, and the older
// calls that network/HttpManager makes). The real servers can't be had here, so this small HTTP
// server on 127.0.0.1 answers each endpoint the app calls from the request and its own state,
// which it seeds from the data files in stubs/server/seed/. Tests start it in-process on a free port; the
// README's start command starts it too. The app reaches it through the base URL setting.
package com.braveren.papaedu.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class Backend {

    /** One request, as a handler sees it. */
    public final class Req {
        public final String method;
        public final String path;
        public final Map<String, String> vars = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> headers = new LinkedHashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];

        Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        /** A value from the path, the query or the body, or null. */
        public String str(String name) {
            if (vars.containsKey(name)) return vars.get(name);
            if (query.containsKey(name)) return query.get(name);
            JsonElement e = body.get(name);
            return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }

        public String required(String name, String message) {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) throw new Reply(422, message);
            return v.trim();
        }

        public int num(String name, int otherwise) {
            String v = str(name);
            try {
                return v == null ? otherwise : (int) Double.parseDouble(v);
            } catch (NumberFormatException e) {
                return otherwise;
            }
        }

        public int id(String name) {
            int v = num(name, -1);
            if (v < 0) throw new Reply(404, "not found");
            return v;
        }

        /** The logged-in user the Authorization header names, or null. */
        public JsonObject userOrNull() {
            String auth = headers.getOrDefault("authorization", "").trim();
            String token = auth.contains(" ") ? auth.substring(auth.lastIndexOf(' ') + 1) : auth;
            return token.isEmpty() ? null : store.userByToken(token);
        }

        /** The logged-in user; 401 without a known token. */
        public JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Reply(401, "Unauthenticated.");
            return u;
        }
    }

    /** A handler's non-200 answer. */
    public static final class Reply extends RuntimeException {
        final int status;
        final int code;

        public Reply(int status, String message) {
            this(status, 0, message);
        }

        public Reply(int status, int code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    public interface Handler {
        Object handle(Req r);
    }

    /** A body that is sent as it is, without the envelope (with its own status, 200 by default). */
    public static final class Raw {
        final int status;
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this(200, contentType, bytes);
        }

        public Raw(int status, String contentType, byte[] bytes) {
            this.status = status;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private static final class Route {
        /** The original host (Host header) the route answers for, or null for any. */
        String host;
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final Handler handler;

        Route(String method, String path, Handler handler) {
            this.method = method;
            this.handler = handler;
            StringBuilder rx = new StringBuilder("^/");
            Matcher m = Pattern.compile("\\{([a-z_]+)\\}").matcher(path.replaceAll("^/", ""));
            int last = 0;
            String p = path.replaceAll("^/", "");
            while (m.find()) {
                rx.append(Pattern.quote(p.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            rx.append(Pattern.quote(p.substring(last))).append("/?$");
            this.pattern = Pattern.compile(rx.toString());
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private final HttpServer http;
    private final List<Route> routes = new ArrayList<>();
    public final Store store;
    /** Every request served, "METHOD /path", for tests that check what the app sent. */
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final List<Req> requests = new CopyOnWriteArrayList<>();

    private Backend(int port) throws IOException {
        store = Store.empty();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        Routes.register(this);
    }

    /** Starts on the given port; 0 takes a free one. */
    public static Backend start(int port) throws IOException {
        Backend b = new Backend(port);
        b.http.start();
        return b;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    public void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, handler));
    }

    /** A route for one original host only (the Host header): tried before the routes for any host. */
    public void on(String host, String method, String path, Handler handler) {
        Route route = new Route(method, path, handler);
        route.host = host;
        routes.add(0, route);
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        Req r = new Req(method, path);
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        parseForm(ex.getRequestURI().getRawQuery(), r.query);
        try (InputStream in = ex.getRequestBody()) {
            r.raw = in.readAllBytes();
        }
        String type = r.headers.getOrDefault("content-type", "");
        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                r.body = JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException ignored) {
                // not JSON after all: left empty
            }
        } else if (type.contains("x-www-form-urlencoded") || (!text.isEmpty() && !type.contains("multipart"))) {
            Map<String, String> form = new LinkedHashMap<>();
            parseForm(text, form);
            form.forEach(r.body::addProperty);
        } else if (type.contains("multipart")) {
            Multipart.parse(type, r.raw).forEach(r.body::addProperty);
        }

        int status = 200;
        boolean head = method.equals("HEAD");
        byte[] out;
        String contentType = "application/json; charset=utf-8";
        Route route = null;
        for (Route candidate : routes) {
            Matcher m = candidate.pattern.matcher(path);
            // a HEAD request is answered as its GET, with the length and no body
            if (candidate.method.equals(head ? "GET" : method) && m.matches()
                    && (candidate.host == null || candidate.host.equalsIgnoreCase(r.headers.getOrDefault("host", "").replaceAll(":\\d+$", "")))) {
                for (int i = 0; i < candidate.names.size(); i++) {
                    r.vars.put(candidate.names.get(i), URLDecoder.decode(m.group(i + 1), StandardCharsets.UTF_8));
                }
                route = candidate;
                break;
            }
        }
        try {
            if (route == null) throw new Reply(404, "No route for " + method + " " + path);
            Object result;
            synchronized (store) {
                result = route.handler.handle(r);
            }
            if (result instanceof Raw) {
                status = ((Raw) result).status;
                contentType = ((Raw) result).contentType;
                out = ((Raw) result).bytes;
            } else {
                // A JsonObject with "code" and "data" is a full envelope already; anything else is data.
                boolean full = result instanceof JsonObject && ((JsonObject) result).has("code") && ((JsonObject) result).has("data");
                out = GSON.toJson(full ? result : envelope(result)).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Reply e) {
            status = e.status;
            JsonObject err = new JsonObject();
            err.addProperty("code", e.code);
            err.addProperty("message", e.getMessage());
            err.addProperty("status_code", status);
            out = GSON.toJson(err).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            e.printStackTrace();
            out = ("{\"message\":\"" + e + "\"}").getBytes(StandardCharsets.UTF_8);
        }
        // logged once handled, so a test that sees the line also sees what the request changed
        log.add(method + " " + path);
        requests.add(r);
        ex.getResponseHeaders().set("Content-Type", contentType);
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(out.length));
        ex.sendResponseHeaders(status, head || out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            if (!head) os.write(out);
        }
    }

    /** The envelope around one data object, for handlers whose data is itself a JsonElement. */
    public static JsonObject envelope(Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", 0);
        env.addProperty("message", "ok");
        env.addProperty("status_code", 200);
        env.add("data", data == null ? JsonNull.INSTANCE : GSON.toJsonTree(data));
        return env;
    }

    /** An envelope holding one page of a list, with links.next and meta as the app reads them. */
    public static JsonObject page(Req r, JsonArray all) {
        int per = Math.max(1, r.num("per_page", r.num("limit", 10)));
        int page = Math.max(1, r.num("page", 1));
        int last = Math.max(1, (all.size() + per - 1) / per);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * per; i < Math.min(all.size(), page * per); i++) slice.add(all.get(i));
        JsonObject env = envelope(slice);
        JsonObject links = new JsonObject();
        links.add("next", page < last ? GSON.toJsonTree(r.path + "?page=" + (page + 1)) : JsonNull.INSTANCE);
        env.add("links", links);
        JsonObject meta = new JsonObject();
        meta.addProperty("current_page", page);
        meta.addProperty("last_page", last);
        meta.addProperty("per_page", per);
        meta.addProperty("total", all.size());
        env.add("meta", meta);
        return env;
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.merge(k, v, (a, c) -> k.endsWith("[]") ? a + "," + c : c); // an array parameter keeps all its values
        }
    }

    /** The README's start command runs the server on its own too: java ... Backend [port]. */
    public static void main(String[] args) throws Exception {
        Backend b = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in at " + b.url());
        Thread.currentThread().join();
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
