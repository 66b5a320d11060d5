/*
 * Stand-in for the app backend (Api.BASE_URL): the logic behind every POST path of Network/API/Api.java, with its
 * state in memory. Replies are JSON objects in the shapes the app's parsers read; endpoints read by SuccessParser
 * answer {"message":"<text>"}. It never makes a plan paid on its own: only set/payment/plan records a payment.
 * Other shapes: get/securityfeaturesstatus and search/url answer {"message":{"success":true,"data":{...}}}
 * (read as raw JSON by their screens); get|set/pawned_limit {"message":{"data":{"total_limit":n,"consumed":n}}};
 * get|set/emails/id {"message":{"data":[ids]}}; get/news/data {"message":{"data":[{title,link,pubDate,description}]}}.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Backend {
    static final class Reply {
        final int code;
        final JsonObject body;

        Reply(int code, JsonObject body) {
            this.code = code;
            this.body = body;
        }
    }

    private static final class Device {
        final JsonObject info = new JsonObject();
        final JsonObject security = new JsonObject();
        final List<JsonObject> sessions = new ArrayList<>();
        String privateKey;
        boolean connected;
        int serverId;
        long connectedAt;
    }

    private static final class Account {
        String userId;
        String email;
        final JsonObject profile = new JsonObject();
        final LinkedHashSet<String> devices = new LinkedHashSet<>();
        JsonObject payment;
        String policy;
        final List<String> emailIds = new ArrayList<>();
        final List<Mail> mails = new ArrayList<>();
    }

    private static final class Mail {
        String batchId, email, name;
        long queuedAt; // unix seconds
    }

    private final JsonObject settings;
    private final JsonArray servers, brokers, news;
    private final SecureRandom random = new SecureRandom();

    private final Map<String, Device> devices = new HashMap<>();
    private final Map<String, Account> accountsByEmail = new HashMap<>();
    private final Map<String, Account> accountsById = new HashMap<>();
    private final Map<String, Integer> freeMinutesUsed = new HashMap<>();   // who|date -> minutes
    private final Map<String, List<Long>> searches = new HashMap<>();      // who -> unix seconds
    private final Map<String, Integer> searchQuota = new HashMap<>();      // who -> quota
    private final Map<String, String> addresses = new HashMap<>();         // server|uuid -> address
    private final Map<Integer, Integer> addressCount = new HashMap<>();
    private final Map<String, List<String>> guestEmailIds = new HashMap<>();
    private final List<JsonObject> featureRequests = new ArrayList<>();
    private final List<JsonObject> claims = new ArrayList<>();

    Backend(JsonObject settings, JsonArray servers, JsonArray brokers, JsonArray news) {
        this.settings = settings;
        this.servers = servers;
        this.brokers = brokers;
        this.news = news;
    }

    synchronized Reply handle(String path, JsonObject b) {
        switch (path) {
            case "set/uuid": return setUuid(b);
            case "login": return login(b);
            case "remove/login/sessions": return removeSessions(b);
            case "logout": return logout(b);
            case "delete/account": return deleteAccount(b);
            case "get/server/list": return serverList(b);
            case "get/tunnel/config/connect": return connect(b);
            case "client/connected": return clientConnected(b);
            case "disconnect/server": return disconnect(b);
            case "get/payment/plan": return ok(wrap("message", wrap("payment", paymentView(account(b), false))));
            case "set/payment/plan": return setPayment(b);
            case "check/pawned_limit": return checkPawned(b);
            case "set/pawned_limit": return setPawned(b);
            case "get/pawned_limit": return ok(pawnedView(who(b)));
            case "get/policy": return ok(policyOf(account(b)));
            case "apply/policy": return applyPolicy(b);
            case "get/securityfeaturesstatus": return ok(successData(device(str(b, "uuid")).security.deepCopy()));
            case "set/securityfeaturesstatus": return setSecurity(b);
            case "search/url": return searchUrl(b);
            case "feature/request": return featureRequest(b);
            case "data_email": return dataEmail(b);
            case "api/data": return apiData();
            case "ms/send/user/email": return sendMail(b);
            case "get/broker/mail/stats": return mailStats(b);
            case "get/version/check": return versionCheck();
            case "get/news/data": return newsData();
            case "set/emails/id": return setEmailIds(b);
            case "get/emails/id": return ok(wrap("message", wrap("data", emailIds(b))));
            default: return new Reply(404, msg("Unknown endpoint: " + path));
        }
    }

    // ---------------------------------------------------------------- devices and accounts

    private Reply setUuid(JsonObject b) {
        String uuid = str(b, "uuid");
        if (uuid.isEmpty()) return new Reply(400, msg("uuid is required"));
        Device d = device(uuid);
        for (String k : new String[]{"device_name", "platform", "created_at", "device_token"}) {
            if (b.has(k)) d.info.add(k, b.get(k));
        }
        return ok("Device registered");
    }

    private Reply login(JsonObject b) {
        String email = str(b, "email").trim().toLowerCase(Locale.ROOT);
        String uuid = str(b, "uuid");
        if (email.isEmpty()) return new Reply(400, msg("email is required"));
        if (uuid.isEmpty()) return new Reply(400, msg("uuid is required"));
        Account a = accountsByEmail.get(email);
        if (a == null) {
            a = new Account();
            a.userId = newId();
            a.email = email;
            a.profile.addProperty("created_at", str(b, "created_at"));
            a.profile.addProperty("joined_timestamp", str(b, "joined_timestamp"));
            accountsByEmail.put(email, a);
            accountsById.put(a.userId, a);
        }
        for (String k : new String[]{"username", "first_name", "last_name", "device_type", "device_token", "login_type"}) {
            if (b.has(k)) a.profile.add(k, b.get(k));
        }
        if (b.has("device_token")) device(uuid).info.add("device_token", b.get("device_token"));
        if (!a.devices.contains(uuid)) {
            if (a.devices.size() >= intSetting("device_limit", 3)) return tooManyDevices(a);
            for (Account other : accountsById.values()) other.devices.remove(uuid); // one account per device
            a.devices.add(uuid);
        }
        return ok(wrap("message", loginMessage(a)));
    }

    private Reply tooManyDevices(Account a) {
        JsonObject body = msg("You are signed in on " + a.devices.size()
                + " devices, the most this account allows. Remove them to sign in on this device.");
        body.addProperty("user_id", a.userId);
        JsonArray list = new JsonArray();
        for (String uuid : a.devices) {
            JsonObject d = new JsonObject();
            d.addProperty("uuid", uuid);
            list.add(d);
        }
        body.add("data", list);
        return new Reply(409, body);
    }

    private Reply removeSessions(JsonObject b) {
        Account a = account(b);
        if (a == null) return new Reply(404, msg("Unknown user"));
        JsonArray list = b.has("devices") && b.get("devices").isJsonArray() ? b.getAsJsonArray("devices") : new JsonArray();
        for (JsonElement e : list) {
            String uuid = e.isJsonObject() ? str(e.getAsJsonObject(), "uuid") : e.getAsString();
            if (a.devices.remove(uuid)) device(uuid).connected = false;
        }
        String uuid = str(b, "uuid");
        if (!uuid.isEmpty() && !a.devices.contains(uuid)) {
            if (a.devices.size() >= intSetting("device_limit", 3)) return tooManyDevices(a);
            for (Account other : accountsById.values()) other.devices.remove(uuid);
            a.devices.add(uuid);
        }
        JsonObject body = msg("Sessions removed");
        body.add("data", loginMessage(a));
        return ok(body);
    }

    private Reply logout(JsonObject b) {
        Account a = account(b);
        if (a == null) return new Reply(400, msg("Unknown user"));
        a.devices.remove(str(b, "uuid"));
        return ok("Logged out");
    }

    private Reply deleteAccount(JsonObject b) {
        Account a = account(b);
        if (a == null) return new Reply(404, msg("Unknown user"));
        accountsById.remove(a.userId);
        accountsByEmail.remove(a.email);
        searches.remove("acct:" + a.userId);
        searchQuota.remove("acct:" + a.userId);
        return ok("Account deleted");
    }

    private JsonObject loginMessage(Account a) {
        JsonObject m = new JsonObject();
        m.addProperty("user_id", a.userId);
        m.addProperty("policy_details", policyOf(a));
        m.add("payment_plan", wrap("payment", paymentView(a, true)));
        return m;
    }

    // ---------------------------------------------------------------- VPN

    private Reply serverList(JsonObject b) {
        boolean paid = isPaid(account(b));
        JsonArray list = new JsonArray();
        for (JsonElement e : servers) {
            JsonObject s = e.getAsJsonObject();
            boolean paidOnly = bool(s, "paid_only");
            JsonObject o = new JsonObject();
            o.addProperty("is_active", bool(s, "online") && (paid || !paidOnly)); // usable by this user now
            o.addProperty("is_paid", paidOnly);
            o.addProperty("landing_server", str(s, "country"));
            o.addProperty("landing_server_city", str(s, "city"));
            o.addProperty("landing_server_flag", str(s, "flag"));
            o.addProperty("server_id", s.get("server_id").getAsInt());
            o.addProperty("server_ip", str(s, "ip"));
            list.add(o);
        }
        return ok(wrap("message", wrap("servers", list)));
    }

    private Reply connect(JsonObject b) {
        String uuid = str(b, "uuid");
        if (uuid.isEmpty()) return new Reply(400, msg("uuid is required"));
        int serverId;
        try {
            serverId = Integer.parseInt(str(b, "server_id").trim());
        } catch (NumberFormatException e) {
            return new Reply(400, msg("server_id is required"));
        }
        JsonObject server = server(serverId);
        if (server == null) return new Reply(404, msg("Unknown server"));
        if (!bool(server, "online")) return new Reply(503, msg("This server is offline, please try another one"));
        Account a = account(b);
        boolean paid = isPaid(a);
        if (!paid && bool(server, "paid_only")) return new Reply(403, msg("This server is for premium users"));
        if (!paid) {
            String key = who(b) + "|" + LocalDate.now(ZoneOffset.UTC);
            int used = freeMinutesUsed.getOrDefault(key, 0);
            int session = intSetting("free_session_minutes", 10);
            if (used + session > intSetting("free_daily_minutes", 60)) {
                return new Reply(408, msg("Your free time for today is used up"));
            }
            freeMinutesUsed.put(key, used + session);
        }
        Device d = device(uuid);
        if (d.privateKey == null) d.privateKey = newPrivateKey();
        d.serverId = serverId;

        JsonObject iface = new JsonObject();
        iface.addProperty("title", "cp-" + serverId);
        iface.addProperty("private_key", d.privateKey);
        iface.addProperty("address", address(serverId, uuid));
        iface.addProperty("DNS", dnsFor(policyOf(a)));
        iface.addProperty("listen_port", str(settings, "tunnel_listen_port"));
        // Tests may send another MTU through the system property standin.tunnel_mtu.
        iface.addProperty("mtu", System.getProperty("standin.tunnel_mtu", str(settings, "tunnel_mtu")));
        JsonObject peer = new JsonObject();
        peer.addProperty("public_key", str(server, "public_key"));
        peer.addProperty("allowed_IPs", "0.0.0.0/0");
        peer.addProperty("endpoint", str(server, "endpoint"));
        JsonArray peers = new JsonArray();
        peers.add(peer);
        JsonObject data = new JsonObject();
        data.add("interface", iface);
        data.add("peers", peers);
        JsonObject body = new JsonObject();
        body.addProperty("isPing", true);
        body.add("message", wrap("data", data));
        return ok(body);
    }

    private Reply clientConnected(JsonObject b) {
        Device d = device(str(b, "uuid"));
        boolean connected = !b.has("is_connected") || bool(b, "is_connected");
        if (connected && !d.connected) d.connectedAt = System.currentTimeMillis();
        d.connected = connected;
        return ok(connected ? "Client connected" : "Client not connected");
    }

    private Reply disconnect(JsonObject b) {
        Device d = device(str(b, "uuid"));
        JsonObject session = new JsonObject();
        session.addProperty("server_id", d.serverId);
        session.addProperty("connected_at", d.connectedAt);
        session.addProperty("disconnected_at", System.currentTimeMillis());
        session.addProperty("user_type", str(b, "user_type"));
        d.sessions.add(session);
        d.connected = false;
        d.connectedAt = 0;
        return ok("Disconnected");
    }

    private String address(int serverId, String uuid) {
        return addresses.computeIfAbsent(serverId + "|" + uuid, k -> {
            int n = addressCount.merge(serverId, 1, Integer::sum) - 1;
            return "10." + (serverId % 250) + "." + (n / 250) + "." + (n % 250 + 2) + "/32";
        });
    }

    private String dnsFor(String policy) {
        JsonObject dns = settings.getAsJsonObject("policy_dns");
        String p = policy.toUpperCase(Locale.ROOT);
        String key = dns.has(p) ? p : p.startsWith("RESTRICT") ? "RESTRICT" : p.startsWith("STRICT") ? "STRICT" : "PERMISSIVE";
        return str(dns, key);
    }

    private String newPrivateKey() {
        byte[] k = new byte[32];
        random.nextBytes(k);
        k[0] &= (byte) 248;   // Curve25519 clamping
        k[31] &= 127;
        k[31] |= 64;
        return Base64.getEncoder().encodeToString(k);
    }

    // ---------------------------------------------------------------- payments, quota, policy

    private Reply setPayment(JsonObject b) {
        Account a = account(b);
        if (a == null) return new Reply(404, msg("Sign in to record a payment"));
        if (!b.has("payment") || !b.get("payment").isJsonObject()) return new Reply(400, msg("payment is required"));
        a.payment = b.getAsJsonObject("payment").deepCopy();
        return ok("Payment plan saved");
    }

    /** The stored payment as posted, with defaults filled in; a plan past its expiry reads as inactive. */
    private JsonObject paymentView(Account a, boolean expiryAsString) {
        JsonObject p = a == null || a.payment == null ? new JsonObject() : a.payment.deepCopy();
        long expiry = longOf(p.get("expiry_date"));
        if (!p.has("is_paid")) p.addProperty("is_paid", false);
        if (!p.has("plan")) p.addProperty("plan", "");
        p.addProperty("is_plan_active", bool(p, "is_plan_active") && expiry > System.currentTimeMillis());
        if (expiryAsString) p.addProperty("expiry_date", String.valueOf(expiry));
        else p.addProperty("expiry_date", expiry);
        return p;
    }

    private boolean isPaid(Account a) {
        if (a == null || a.payment == null) return false;
        JsonObject p = paymentView(a, false);
        return bool(p, "is_paid") && bool(p, "is_plan_active");
    }

    private Reply checkPawned(JsonObject b) {
        String who = who(b);
        long now = System.currentTimeMillis() / 1000;
        long at = b.has("action_time") ? longOf(b.get("action_time")) : now;
        if (at <= 0) at = now;
        long windowStart = at - intSetting("breach_search_window_hours", 24) * 3600L;
        List<Long> list = searches.computeIfAbsent(who, k -> new ArrayList<>());
        list.removeIf(t -> t <= windowStart);
        boolean allowed = list.size() < quota(who);
        if (allowed) list.add(at);
        JsonObject data = new JsonObject();
        data.addProperty("data", allowed);
        return ok(wrap("message", data));
    }

    private Reply setPawned(JsonObject b) {
        String who = who(b);
        JsonObject data = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : new JsonObject();
        if (data.has("total_limit")) searchQuota.put(who, (int) longOf(data.get("total_limit")));
        return ok(pawnedView(who));
    }

    private JsonObject pawnedView(String who) {
        JsonObject d = new JsonObject();
        d.addProperty("total_limit", quota(who));
        d.addProperty("consumed", searches.getOrDefault(who, List.of()).size());
        return wrap("message", wrap("data", d));
    }

    private int quota(String who) {
        return searchQuota.getOrDefault(who, intSetting("breach_search_quota", 3));
    }

    private String policyOf(Account a) {
        return a != null && a.policy != null ? a.policy : str(settings, "default_policy");
    }

    private Reply applyPolicy(JsonObject b) {
        String policy = str(b, "policy").trim();
        if (policy.isEmpty()) return new Reply(400, msg("policy is required"));
        Account a = account(b);
        if (a == null) return new Reply(404, msg("Unknown user"));
        if (!isPaid(a) && !policy.equalsIgnoreCase(str(settings, "default_policy"))) {
            return new Reply(403, msg("Changing the policy needs a premium plan"));
        }
        a.policy = policy;
        return ok("Policy applied");
    }

    // ---------------------------------------------------------------- tools

    private Reply setSecurity(JsonObject b) {
        Device d = device(str(b, "uuid"));
        JsonObject src = b.has("data") && b.get("data").isJsonObject() ? b.getAsJsonObject("data") : b;
        for (Map.Entry<String, JsonElement> e : src.entrySet()) {
            if (!List.of("uuid", "app_key", "user_id", "user_type", "login_type").contains(e.getKey())) {
                d.security.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        return ok("Security features status saved");
    }

    private Reply searchUrl(JsonObject b) {
        String url = str(b, "url");
        if (url.isEmpty()) url = str(b, "search_url");
        if (url.isEmpty() && b.has("data") && b.get("data").isJsonObject()) url = str(b.getAsJsonObject("data"), "url");
        if (url.isBlank()) return new Reply(400, msg("url is required"));
        String host = url.trim().toLowerCase(Locale.ROOT).replaceFirst("^[a-z][a-z0-9+.-]*://", "");
        host = host.replaceFirst("[/?#].*$", "").replaceFirst("^[^@]*@", "").replaceFirst(":\\d+$", "").replaceFirst("^www\\.", "");
        String category = "";
        for (JsonElement e : settings.getAsJsonArray("blocked_urls")) {
            String domain = str(e.getAsJsonObject(), "domain").toLowerCase(Locale.ROOT);
            if (host.equals(domain) || host.endsWith("." + domain)) {
                category = str(e.getAsJsonObject(), "category");
                break;
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("url", url);
        data.addProperty("domain", host);
        data.addProperty("is_blocked", !category.isEmpty());
        data.addProperty("category", category);
        return ok(successData(data));
    }

    private Reply featureRequest(JsonObject b) {
        JsonObject r = b.deepCopy();
        r.remove("app_key");
        r.addProperty("received_at", System.currentTimeMillis());
        featureRequests.add(r);
        return ok("Thank you, your request has been received");
    }

    private Reply dataEmail(JsonObject b) {
        if (str(b, "string").isBlank()) return new Reply(400, msg("string is required"));
        JsonObject c = new JsonObject();
        c.addProperty("user_id", str(b, "user_id"));
        c.addProperty("string", str(b, "string"));
        c.addProperty("received_at", System.currentTimeMillis());
        claims.add(c);
        return ok("Your claim has been received");
    }

    private Reply versionCheck() {
        JsonObject d = new JsonObject();
        // Tests may announce a newer release through the system property standin.production_version.
        d.addProperty("prodution_version", System.getProperty("standin.production_version", str(settings, "production_version")));
        d.addProperty("production_build", settings.get("production_build").getAsLong());
        return ok(wrap("message", wrap("data", d)));
    }

    private Reply newsData() {
        JsonArray items = new JsonArray();
        for (JsonElement e : news) {
            JsonObject n = e.getAsJsonObject().deepCopy();
            n.addProperty("pubDate", StandInServer.rfc822(str(n, "pubDate")));
            items.add(n);
        }
        return ok(wrap("message", wrap("data", items)));
    }

    private Reply setEmailIds(JsonObject b) {
        List<String> ids = emailIdList(b);
        if (b.has("ids") && b.get("ids").isJsonArray()) {
            for (JsonElement e : b.getAsJsonArray("ids")) {
                String id = e.isJsonPrimitive() ? e.getAsString() : e.toString();
                if (!ids.contains(id)) ids.add(id);
            }
        }
        return ok(wrap("message", wrap("data", emailIds(b))));
    }

    private JsonArray emailIds(JsonObject b) {
        JsonArray out = new JsonArray();
        for (String id : emailIdList(b)) out.add(id);
        return out;
    }

    private List<String> emailIdList(JsonObject b) {
        Account a = account(b);
        return a != null ? a.emailIds : guestEmailIds.computeIfAbsent(str(b, "uuid"), k -> new ArrayList<>());
    }

    // ---------------------------------------------------------------- data brokers

    private Reply apiData() {
        JsonObject body = new JsonObject();
        body.add("data", brokers.deepCopy());
        return ok(body);
    }

    private Reply sendMail(JsonObject b) {
        Account a = account(b);
        if (a == null) return new Reply(404, msg("Unknown user"));
        if (str(b, "sender_email").isBlank()) return new Reply(400, msg("sender_email is required"));
        JsonArray list = b.has("brokers") && b.get("brokers").isJsonArray() ? b.getAsJsonArray("brokers") : new JsonArray();
        String batch = newId();
        long now = System.currentTimeMillis() / 1000;
        int n = 0;
        for (JsonElement e : list) {
            String email = e.isJsonObject() ? str(e.getAsJsonObject(), "email") : e.getAsString();
            if (email.isBlank()) continue;
            Mail m = new Mail();
            m.batchId = batch;
            m.email = email;
            m.name = brokerName(email);
            m.queuedAt = now;
            a.mails.add(m);
            n++;
        }
        if (n == 0) return new Reply(400, msg("brokers is empty"));
        JsonObject body = msg(n + " removal e-mails are queued for sending");
        body.addProperty("batch_id", batch);
        return new Reply(202, body); // accepted: queued, sent later
    }

    private String brokerName(String email) {
        for (JsonElement e : brokers) {
            JsonObject o = e.getAsJsonObject();
            if (str(o, "privacy_dept_contact_email").equalsIgnoreCase(email)) return str(o, "service_name_cleaned");
        }
        return email;
    }

    private Reply mailStats(JsonObject b) {
        Account a = account(b);
        List<Mail> mails = new ArrayList<>(a == null ? List.of() : a.mails);
        mails.sort((x, y) -> Long.compare(y.queuedAt, x.queuedAt)); // newest batch first, stable within a batch
        int size = (int) Math.max(1, b.has("skip") ? longOf(b.get("skip")) : 10);
        int page = (int) Math.max(1, b.has("page") ? longOf(b.get("page")) : 1);
        long now = System.currentTimeMillis() / 1000;
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size, end = Math.min(mails.size(), i + size); i < end; i++) {
            Mail m = mails.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("batch_id", m.batchId);
            o.addProperty("email", m.email);
            o.addProperty("name", m.name);
            JsonArray timeline = new JsonArray();
            for (JsonElement step : settings.getAsJsonArray("mail_timeline")) {
                long at = m.queuedAt + longOf(step.getAsJsonObject().get("after_seconds"));
                if (at > now) break;
                JsonObject t = new JsonObject();
                t.addProperty("status", str(step.getAsJsonObject(), "status"));
                t.addProperty("timestamp", at);
                timeline.add(t);
            }
            o.add("timeline", timeline);
            data.add(o);
        }
        JsonObject message = new JsonObject();
        message.addProperty("count", mails.size());
        message.addProperty("success", true);
        message.add("data", data);
        return ok(wrap("message", message));
    }

    // ---------------------------------------------------------------- helpers

    private Device device(String uuid) {
        return devices.computeIfAbsent(uuid, k -> new Device());
    }

    private Account account(JsonObject b) {
        String id = str(b, "user_id");
        return id.isEmpty() ? null : accountsById.get(id);
    }

    /** Whose allowance a request counts against: the signed-in account, else the device. */
    private String who(JsonObject b) {
        Account a = account(b);
        return a != null ? "acct:" + a.userId : "dev:" + str(b, "uuid");
    }

    private JsonObject server(int id) {
        for (JsonElement e : servers) {
            if (e.getAsJsonObject().get("server_id").getAsInt() == id) return e.getAsJsonObject();
        }
        return null;
    }

    private int intSetting(String key, int def) {
        return settings.has(key) ? settings.get(key).getAsInt() : def;
    }

    private String newId() {
        byte[] bytes = new byte[12];
        random.nextBytes(bytes);
        StringBuilder sb = new StringBuilder();
        for (byte x : bytes) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static JsonObject successData(JsonObject data) {
        JsonObject m = new JsonObject();
        m.addProperty("success", true);
        m.add("data", data);
        return wrap("message", m);
    }

    static JsonObject msg(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
    }

    private static Reply ok(String text) {
        return new Reply(200, msg(text));
    }

    private static Reply ok(JsonObject body) {
        return new Reply(200, body);
    }

    private static String str(JsonObject o, String key) {
        return StandInServer.str(o, key);
    }

    private static boolean bool(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonPrimitive()) return false;
        return e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : Boolean.parseBoolean(e.getAsString());
    }

    private static long longOf(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return (long) Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException x) {
            return 0;
        }
    }
}
