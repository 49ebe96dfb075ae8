/*
 * Local replacement of the app's servers (shop, loyalty, store directory, vehicles, survey SDK and
 * the web pages the app opens). Not part of the app: tests start it in-process, the README's start
 * command runs main(). Data lives in memory (Store), seeded from seed.json; every answer is
 * computed from that data and the request.
 *
 * Path prefixes (the app's addresses keep their paths, rebased by the abc.backend setting):
 *   /la_app/api/v3/...  shop            /la_app/payment/..., /la_app/*.html  web pages
 *   /api/loyalty/...    loyalty         /api/v1/*.php                        store directory
 *   /api/...            vehicles        /r/...                               survey SDK
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A failed call: HTTP code plus the app's error body {"Error":{"Status":n,"Message":...}}. */
    static final class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int http;
        final int status;

        Fail(int http, int status, String message) {
            super(message);
            this.http = http;
            this.status = status;
        }
    }

    /** One request: method, path below its prefix, query and form fields merged, headers, body. */
    static final class Req {
        String method;
        String path;
        String sub;
        final Map<String, String> params = new LinkedHashMap<>();
        final Map<String, String> headers = new LinkedHashMap<>();
        String body = "";
        String base;

        String get(String name) {
            return params.get(name);
        }

        String need(String name) {
            String v = params.get(name);
            if (v == null) throw new Fail(400, 100, "Incorrect parameters: " + name + " is missing");
            return v;
        }

        int needInt(String name) {
            try {
                return (int) Math.round(Double.parseDouble(need(name).trim()));
            } catch (NumberFormatException e) {
                throw new Fail(400, 100, "Incorrect parameters: " + name + " is not a number");
            }
        }

        long longOr(String name, long dflt) {
            String v = params.get(name);
            if (v == null || v.isBlank()) return dflt;
            try {
                return Long.parseLong(v.trim());
            } catch (NumberFormatException e) {
                throw new Fail(400, 100, "Incorrect parameters: " + name + " is not a number");
            }
        }

        String header(String name) {
            return headers.get(name.toLowerCase(Locale.ROOT));
        }

        JsonObject json() {
            try {
                JsonElement e = com.google.gson.JsonParser.parseString(body);
                if (e != null && e.isJsonObject()) return e.getAsJsonObject();
            } catch (RuntimeException ignored) {
                // falls through to the error below
            }
            throw new Fail(400, 100, "Incorrect parameters: a JSON body is expected");
        }
    }

    /** An answer: status, content type, body and extra headers. */
    static final class Resp {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        static Resp json(JsonElement e) {
            Resp r = new Resp();
            r.body = GSON.toJson(e).getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp html(String page) {
            Resp r = new Resp();
            r.type = "text/html; charset=utf-8";
            r.body = page.getBytes(StandardCharsets.UTF_8);
            return r;
        }

        static Resp redirect(String location) {
            Resp r = html("<a href=\"" + Pages.esc(location) + "\">continue</a>");
            r.code = 302;
            r.headers.put("Location", location);
            return r;
        }
    }

    /** A 1x1 grey PNG served for every image path, so image loaders get a real picture. */
    private static final byte[] PIXEL = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mOIiIj4DwAE9gJ+oKVMkAAAAABJRU5ErkJggg==");

    private final Store store;
    private final Loyalty loyalty;
    private final Shop shop;
    private final Others others;
    private final Pages pages;
    private final HttpServer server;
    private final ExecutorService executor;
    private final Map<String, Integer> calls = new LinkedHashMap<>();

    private BackendServer(int port) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
            if (in == null) throw new IOException("seed.json is not on the classpath next to backend.BackendServer");
            store = new Store(com.google.gson.JsonParser.parseReader(
                    new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject());
        }
        loyalty = new Loyalty(store);
        shop = new Shop(store);
        others = new Others(store);
        pages = new Pages(store);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(4);
        server.setExecutor(executor);
        server.createContext("/", this::handle);
    }

    /** Starts a server on 127.0.0.1; port 0 picks any free port. */
    public static BackendServer start(int port) {
        try {
            BackendServer s = new BackendServer(port);
            s.server.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("backend could not start: " + e.getMessage(), e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Base address to give the app (the abc.backend setting), e.g. http://127.0.0.1:8080. */
    public String url() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last PIN "sent by SMS" to this mobile number, or null. */
    public String lastPin(String phone) {
        synchronized (store) {
            return store.pins.get(phone);
        }
    }

    /** Every SMS line the server has "sent", oldest first. */
    public List<String> smsLog() {
        synchronized (store) {
            return new ArrayList<>(store.sms);
        }
    }

    /** A copy of everything the server holds for a member (profile, card, reward cards, cart, orders,
     *  favourites, vehicles, tokens), or null when the number never signed up. */
    public JsonObject member(String phone) {
        synchronized (store) {
            Store.Member m = store.members.get(phone);
            return m == null ? null : GSON.toJsonTree(m).getAsJsonObject();
        }
    }

    /** Shop orders of all members, as held (status, lines, totals, payment). */
    public List<JsonObject> orders() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.orders) out.add(o.deepCopy());
            return out;
        }
    }

    /** How many calls the app has made to this path (e.g. "/api/loyalty/GetProfile"). */
    public int calls(String path) {
        synchronized (store) {
            return calls.getOrDefault(path, 0);
        }
    }

    /** Changes one shop setting of the seed's "settings" (e.g. version, forceUpdate) for the calls that follow. */
    public void setting(String name, Object value) {
        synchronized (store) {
            store.settings.add(name, GSON.toJsonTree(value));
        }
    }

    /** Answers sent through the survey page, in order. */
    public List<JsonObject> surveyAnswers() {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject o : store.surveyAnswers) out.add(o.deepCopy());
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        Resp resp;
        Req req = null;
        try {
            req = read(ex);
            synchronized (store) {
                calls.merge(req.path, 1, Integer::sum);
                resp = route(req);
            }
        } catch (Fail f) {
            JsonObject err = new JsonObject();
            err.addProperty("Status", f.status);
            err.addProperty("Message", f.getMessage());
            JsonObject body = new JsonObject();
            body.add("Error", err);
            if (req != null && req.path.startsWith("/api/") && !req.path.startsWith("/api/loyalty/")
                    && !req.path.startsWith("/api/v1/")) {
                body.addProperty("status", 0);
                body.addProperty("message", f.getMessage());
            }
            resp = Resp.json(body);
            resp.code = f.http;
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.json(GSON.toJsonTree(Map.of("Error", Map.of("Status", 500, "Message", String.valueOf(e)))));
            resp.code = 500;
        }
        System.out.println("[backend] " + (req == null ? "?" : req.method + " " + req.path) + " -> " + resp.code);
        ex.getResponseHeaders().set("Content-Type", resp.type);
        resp.headers.forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.sendResponseHeaders(resp.code, resp.body.length == 0 ? -1 : resp.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(resp.body);
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        r.path = ex.getRequestURI().getPath();
        ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(Locale.ROOT), v.isEmpty() ? "" : v.get(0)));
        String host = r.header("host");
        r.base = "http://" + (host == null ? "127.0.0.1" : host);
        parseForm(ex.getRequestURI().getRawQuery(), r.params);
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            in.transferTo(buf);
        }
        r.body = buf.toString(StandardCharsets.UTF_8);
        String type = r.header("content-type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(r.body, r.params);
        return r;
    }

    static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private Resp route(Req r) {
        String p = r.path;
        if (p.startsWith("/la_app/api/v3/")) return sub(r, "/la_app/api/v3/", shop::handle);
        if (p.startsWith("/la_app/")) return sub(r, "/la_app/", pages::shopPages);
        if (p.startsWith("/api/loyalty/")) return sub(r, "/api/loyalty/", loyalty::handle);
        if (p.startsWith("/api/v1/")) return sub(r, "/api/v1/", others::directory);
        if (p.startsWith("/api/")) return sub(r, "/api/", others::vehicles);
        if (p.startsWith("/r/")) return sub(r, "/r/", others::survey);
        if (p.startsWith("/images/") && r.method.equals("GET")) {
            Resp img = new Resp();
            img.type = "image/png";
            img.body = PIXEL;
            return img;
        }
        if (p.equals("/movies.html") || p.equals("/movies")) return pages.movies(r);
        throw new Fail(404, 404, "No such address: " + p);
    }

    private static Resp sub(Req r, String prefix, java.util.function.Function<Req, Resp> h) {
        r.sub = r.path.substring(prefix.length());
        return h.apply(r);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        BackendServer s = start(port);
        System.out.println("[backend] local replacement of the app's servers at " + s.url()
                + " (run the app with -Dabc.backend=" + s.url() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        Thread.currentThread().join();
    }
}
