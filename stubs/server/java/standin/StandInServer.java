/*
 * Stand-in for the app's outside services, all on one loopback HTTP server:
 *  - the app backend (Api.BASE_URL): every path of Network/API/Api.java, POSTed with a JSON body at the root
 *    (logic in Backend.java);
 *  - the breach API (haveibeenpwned.com/api/v3/): GET /api/v3/breachedaccount/{account}, /api/v3/breaches?domain=,
 *    /api/v3/breach/{name}, plus GET /logos/{name}.png for the breaches' LogoPath;
 *  - the breach-news feed (databreaches.net/feed/): GET /feed/ as RSS 2.0;
 *  - the mail API (api.mailersend.com/v1/): POST /v1/bulk-email answers 202.
 * Data: plain files in the directory named by the system property "standin.data" (default stubs/server/data):
 * settings.json, servers.json, breaches.json, brokers.json, news.json. State is in memory only.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Answers the app's HTTP calls on one loopback port from JSON files read once at construction:
 * handle logs each request, then routes it by path prefix to the breach, feed, logo or mail
 * handlers, and hands any other path, with its JSON object body, to Backend. The responses it
 * sends use the fixed data and in-memory state, with no calls to the real services.
 */
public final class StandInServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** A 1x1 grey PNG, served for every breach logo. */
    private static final byte[] LOGO_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");
    private static final DateTimeFormatter RFC822 =
            DateTimeFormatter.ofPattern("EEE, dd MMM yyyy HH:mm:ss Z", Locale.US).withZone(ZoneOffset.UTC);

    private final HttpServer http;
    private final ExecutorService pool;
    private final Backend backend;
    private final JsonArray breaches;
    private final JsonArray news;
    private final List<String> requestLog = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonElement> bulkMails = Collections.synchronizedList(new ArrayList<>());

    private StandInServer(HttpServer http, Path dataDir) throws IOException {
        this.http = http;
        JsonObject settings = read(dataDir, "settings.json").getAsJsonObject();
        this.breaches = read(dataDir, "breaches.json").getAsJsonArray();
        this.news = read(dataDir, "news.json").getAsJsonArray();
        this.backend = new Backend(settings, read(dataDir, "servers.json").getAsJsonArray(),
                read(dataDir, "brokers.json").getAsJsonArray(), news);
        this.pool = Executors.newFixedThreadPool(8, r -> {
            Thread t = new Thread(r, "standin-http");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
    }

    /** Starts the server on 127.0.0.1; port 0 picks a free port. */
    public static StandInServer start(int port) throws IOException {
        Path dataDir = Paths.get(System.getProperty("standin.data", "stubs/server/data"));
        HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        StandInServer server = new StandInServer(http, dataDir);
        http.start();
        return server;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Every request seen so far, one line each: "METHOD /path body". */
    public List<String> requestLog() {
        synchronized (requestLog) {
            return new ArrayList<>(requestLog);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        StandInServer server = start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        System.out.println(server.baseUrl());
    }

    private static JsonElement read(Path dir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dir.resolve(name), StandardCharsets.UTF_8));
    }

    // ---------------------------------------------------------------- dispatch

    private void handle(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String body;
            try (InputStream in = ex.getRequestBody()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            requestLog.add(method + " " + path + (body.isEmpty() ? "" : " " + body));
            if (Boolean.getBoolean("standin.verbose")) System.out.println("[standin] " + method + " " + path + " " + body);

            if (path.startsWith("/api/v3/")) {
                breachApi(ex, path.substring("/api/v3/".length()));
            } else if (path.equals("/feed") || path.equals("/feed/")) {
                send(ex, 200, "application/rss+xml; charset=UTF-8", rss().getBytes(StandardCharsets.UTF_8));
            } else if (path.startsWith("/logos/")) {
                send(ex, 200, "image/png", LOGO_PNG);
            } else if (path.equals("/v1/bulk-email")) {
                bulkEmail(ex, body);
            } else {
                JsonObject json;
                try {
                    JsonElement parsed = body.isBlank() ? new JsonObject() : JsonParser.parseString(body);
                    if (!parsed.isJsonObject()) throw new IllegalStateException("not an object");
                    json = parsed.getAsJsonObject();
                } catch (RuntimeException e) {
                    sendJson(ex, 400, Backend.msg("Invalid JSON body"));
                    return;
                }
                Backend.Reply reply = backend.handle(path.substring(1), json);
                sendJson(ex, reply.code, reply.body);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendJson(ex, 500, Backend.msg("Internal error: " + e));
        } finally {
            ex.close();
        }
    }

    // ---------------------------------------------------------------- breach API

    private void breachApi(HttpExchange ex, String rest) throws IOException {
        String query = ex.getRequestURI().getRawQuery();
        // The real breach API answers breachedaccount requests that lack a valid hibp-api-key
        // header with 401, but this stub reads no request headers, so any caller gets the
        // account's breaches.
        if (rest.startsWith("breachedaccount/")) {
            String account = rest.substring("breachedaccount/".length()).trim();
            if (account.isEmpty()) {
                send(ex, 400, "application/json", new byte[0]);
                return;
            }
            boolean truncate = !"false".equalsIgnoreCase(queryParam(query, "truncateResponse"));
            String domainFilter = queryParam(query, "domain");
            JsonArray out = new JsonArray();
            for (JsonElement e : breaches) {
                JsonObject b = e.getAsJsonObject();
                if (!holdsAccount(b, account)) continue;
                if (domainFilter != null && !domainFilter.equalsIgnoreCase(str(b, "Domain"))) continue;
                if (truncate) {
                    JsonObject t = new JsonObject();
                    t.addProperty("Name", str(b, "Name"));
                    out.add(t);
                } else {
                    out.add(publicBreach(b));
                }
            }
            if (out.size() == 0) send(ex, 404, "application/json", new byte[0]);
            else sendJson(ex, 200, out);
        } else if (rest.equals("breaches")) {
            String domain = queryParam(query, "domain");
            JsonArray out = new JsonArray();
            for (JsonElement e : breaches) {
                JsonObject b = e.getAsJsonObject();
                if (domain == null || domain.isEmpty() || domain.equalsIgnoreCase(str(b, "Domain"))) out.add(publicBreach(b));
            }
            sendJson(ex, 200, out);
        } else if (rest.startsWith("breach/")) {
            String name = rest.substring("breach/".length());
            for (JsonElement e : breaches) {
                JsonObject b = e.getAsJsonObject();
                if (str(b, "Name").equalsIgnoreCase(name)) {
                    sendJson(ex, 200, publicBreach(b));
                    return;
                }
            }
            send(ex, 404, "application/json", new byte[0]);
        } else {
            send(ex, 404, "application/json", new byte[0]);
        }
    }

    private static boolean holdsAccount(JsonObject breach, String account) {
        JsonArray accounts = breach.getAsJsonArray("accounts");
        if (accounts == null) return false;
        for (JsonElement a : accounts) if (a.getAsString().equalsIgnoreCase(account)) return true;
        return false;
    }

    /** The breach as the API shows it: without the account list, with an absolute LogoPath. */
    private JsonObject publicBreach(JsonObject b) {
        JsonObject copy = b.deepCopy();
        copy.remove("accounts");
        String logo = str(copy, "LogoPath");
        if (!logo.isEmpty() && !logo.startsWith("http")) copy.addProperty("LogoPath", baseUrl() + "/" + logo);
        return copy;
    }

    // ---------------------------------------------------------------- feed and mail API

    private String rss() {
        StringBuilder sb = new StringBuilder();
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<rss version=\"2.0\">\n<channel>\n")
                .append("<title>Breach news (stand-in)</title>\n<link>https://news.example/</link>\n")
                .append("<description>Data-breach news items</description>\n<language>en-US</language>\n");
        for (JsonElement e : news) {
            JsonObject n = e.getAsJsonObject();
            sb.append("<item>\n<title>").append(xml(str(n, "title"))).append("</title>\n")
                    .append("<link>").append(xml(str(n, "link"))).append("</link>\n")
                    .append("<guid isPermaLink=\"true\">").append(xml(str(n, "link"))).append("</guid>\n")
                    .append("<pubDate>").append(rfc822(str(n, "pubDate"))).append("</pubDate>\n")
                    .append("<description><![CDATA[").append(str(n, "description")).append("]]></description>\n")
                    .append("</item>\n");
        }
        return sb.append("</channel>\n</rss>\n").toString();
    }

    static String rfc822(String iso) {
        try {
            return RFC822.format(Instant.parse(iso));
        } catch (RuntimeException e) {
            return iso;
        }
    }

    /**
     * The real MailerSend bulk-email endpoint requires a bearer token and expects an array of
     * message objects whose fields it validates. This stub ignores headers, accepts any JSON
     * object or array, keeps the body in bulkMails, and answers 202 with a new 24-character id.
     */
    private void bulkEmail(HttpExchange ex, String body) throws IOException {
        JsonElement parsed;
        try {
            parsed = JsonParser.parseString(body);
        } catch (RuntimeException e) {
            parsed = null;
        }
        if (parsed == null || !(parsed.isJsonObject() || parsed.isJsonArray())) {
            sendJson(ex, 422, Backend.msg("The request body must be JSON."));
            return;
        }
        bulkMails.add(parsed);
        JsonObject reply = Backend.msg("The bulk email is being processed.");
        reply.addProperty("bulk_email_id", UUID.randomUUID().toString().replace("-", "").substring(0, 24));
        sendJson(ex, 202, reply);
    }

    // ---------------------------------------------------------------- helpers

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    private static String queryParam(String rawQuery, String name) {
        if (rawQuery == null) return null;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            if (k.equalsIgnoreCase(name)) {
                String v = eq < 0 ? "" : pair.substring(eq + 1);
                return java.net.URLDecoder.decode(v, StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static void sendJson(HttpExchange ex, int code, JsonElement body) throws IOException {
        send(ex, code, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }
}
