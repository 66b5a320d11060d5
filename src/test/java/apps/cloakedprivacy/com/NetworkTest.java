/*
 * Exercises the app's own Api calls, HttpAsyncRequest and parsers against the server from TestApp,
 * one test per feature area. call() turns each callback-based request into a blocking one: it
 * waits for the listener's TaskResult and asserts that it arrived on the main looper. Results are
 * read both from the returned code and from static fields that each parser overwrites, so each
 * check must follow its call directly. Constants.UUId, set by device(), and the user id in
 * UserPrefs, set by login(), are shared state that later request bodies depend on. The last test
 * points HttpAsyncRequest.SERVER_PROPERTY at a closed port and calls TestApp.server() again in
 * finally.
 */
package apps.cloakedprivacy.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import androidx.test.core.app.ApplicationProvider;
import apps.cloakedprivacy.com.Network.API.Api;
import apps.cloakedprivacy.com.Network.API.HttpAsyncRequest;
import apps.cloakedprivacy.com.Network.API.TaskResult;
import apps.cloakedprivacy.com.Network.AsyncTaskListener;
import apps.cloakedprivacy.com.Network.Parser.CheckPawnedLimitParser;
import apps.cloakedprivacy.com.Network.Parser.ConfigureTunnelParser;
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchDomainParser;
import apps.cloakedprivacy.com.Network.Parser.DataBreachSearchParser;
import apps.cloakedprivacy.com.Network.Parser.DataBrokerEmailParser;
import apps.cloakedprivacy.com.Network.Parser.EmailStatusParser;
import apps.cloakedprivacy.com.Network.Parser.GetPaymentParser;
import apps.cloakedprivacy.com.Network.Parser.GetVersionCheckParser;
import apps.cloakedprivacy.com.Network.Parser.LoginUserParser;
import apps.cloakedprivacy.com.Network.Parser.SuccessParser;
import apps.cloakedprivacy.com.Network.Parser.getServerListParser;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.Utilities.utils.Utils;
import apps.cloakedprivacy.com.modelClasses.DataBroker;
import apps.cloakedprivacy.com.modelClasses.GetPaymentModelClass;
import apps.cloakedprivacy.com.modelClasses.LoginUser409;
import apps.cloakedprivacy.com.modelClasses.LoginUserModelClass;
import apps.cloakedprivacy.com.modelClasses.Server;
import apps.cloakedprivacy.com.modelClasses.WireguardTunnelModelClass;
import apps.cloakedprivacy.com.ui.activities.Constants;
import com.wireguard.crypto.Key;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Collectors;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 3: the app's Api, HttpAsyncRequest and parsers against the stand-in server, one test per area. */
@RunWith(RobolectricTestRunner.class)
public class NetworkTest {
    /**
     * Has the same shape as the Api methods, so method references such as Api::userLogin can be
     * passed to call().
     */
    private interface ApiCall {
        void run(Context context, JSONObject body, AsyncTaskListener listener);
    }

    private final Context ctx = ApplicationProvider.getApplicationContext();

    @Before
    public void setUp() throws Exception {
        // TestApp.server() is called before every test, ahead of any request.
        TestApp.server();
    }

    @Test
    public void accountLoginDeviceLimitRemoveSessionsLogoutDelete() throws Exception {
        // nanoTime gives each run a new account, so the device list checked below holds only this
        // test's devices.
        String email = "net-acct-" + System.nanoTime() + "@mail.example";
        String d1 = device();
        assertEquals(200, call(Api::setUuid, json("uuid", d1, "device_name", "Robo X1", "platform", "android",
                "created_at", String.valueOf(System.currentTimeMillis()), "device_token", "", "app_key", Constants.UI123)).code);
        String userId = login(email);
        LoginUserModelClass.MessageBean m = LoginUserParser.loginUser.getMessage();
        assertEquals(Constants.PERMISSIVE, m.getPolicy_details());
        assertFalse(m.getPayment_plan().getPayment().isIs_paid());
        // Checks only that the expiry is a numeric string; parseLong throws if it is not.
        Long.parseLong(m.getPayment_plan().getPayment().getExpiry_date());
        assertEquals(200, call(Api::getPolicy, Utils.getPaymentApiParams(ctx)).code);
        assertEquals(Constants.PERMISSIVE, SuccessParser.successModelClass.getMessage());

        // A second device may sign in to the same account, but a third gets 409 with the id and
        // the two devices already signed in, oldest first.
        String d2 = device();
        login(email);
        String d3 = device();
        assertEquals(409, call(Api::userLogin, loginBody(email)).code);
        LoginUser409 full = LoginUserParser.loginUser409;
        assertEquals(userId, full.getUser_id());
        assertFalse(full.getMessage().isEmpty());
        assertEquals(List.of(d1, d2), full.getData().stream().map(LoginUser409.DataBean::getUuid).collect(Collectors.toList()));

        JSONArray devices = new JSONArray();
        // One entry per listed device, each carrying the account's user id, forms the removal list
        // posted from the third device.
        for (LoginUser409.DataBean d : full.getData()) devices.put(json("uuid", d.getUuid(), "user_id", full.getUser_id()));
        // Cleared first, so the next assert proves the removal reply itself refilled loginUser
        // with the account's id.
        LoginUserParser.loginUser.setMessage(null);
        JSONObject remove = json("uuid", d3, "app_key", Constants.UI123, "user_id", full.getUser_id()).put("devices", devices);
        assertEquals(200, call(Api::removeMultipleDevices, remove).code);
        assertEquals(userId, LoginUserParser.loginUser.getMessage().getUser_id());
        // With the other devices removed, the third device can now sign in.
        assertEquals(200, call(Api::userLogin, loginBody(email)).code);

        assertEquals(200, call(Api::logout, Utils.apiParams(ctx)).code);
        assertEquals(200, call(Api::deleteAccount, Utils.apiParams(ctx)).code);
        // Once the account is deleted, logout for the same id is refused with 400.
        assertEquals(400, call(Api::logout, Utils.apiParams(ctx)).code);
    }

    @Test
    public void vpnServerListTunnelConfigConnectDisconnectAndFreeAllowance() throws Exception {
        String uuid = device();
        JSONObject guest = json("uuid", uuid, "app_key", Constants.UI123, "user_type", Constants.GUEST,
                "user_id", "", "login_type", Constants.GOOGLE);
        assertEquals(200, call(Api::getServerList, guest).code);
        List<Server> servers = getServerListParser.serverListModelClass.getMessage().getServers();
        List<String> cities = servers.stream().map(Server::getLandingServerCity).collect(Collectors.toList());
        // The list must already come sorted by landing city, since sorting it changes nothing.
        assertEquals(cities.stream().sorted().collect(Collectors.toList()), cities);
        // get() throws if no server has id 104.
        Server la = servers.stream().filter(s -> s.getServerId() == 104).findFirst().get();
        assertTrue(la.isPaid());
        assertFalse("a paid server is not usable by a guest", la.isActive());

        // The copy through toString keeps put from changing guest, which later calls reuse.
        JSONObject connect = new JSONObject(guest.toString()).put("server_id", 102);
        assertEquals(200, call(Api::connectServer, connect).code);
        assertTrue(ConfigureTunnelParser.configureTunnel.isPing());
        WireguardTunnelModelClass.Data data = ConfigureTunnelParser.configureTunnel.getMessage().getData();
        // fromBase64 throws if the private key is not a valid encoded key; that is the whole
        // check.
        Key.fromBase64(data.getInterfaceX().getPrivate_key());
        assertTrue(data.getInterfaceX().getAddress().endsWith("/32"));
        assertEquals("10.64.0.1", data.getInterfaceX().getDNS());
        assertEquals("fwPl8+V4EXVtULlmZAOpxztInt9KYzz+d2idJMl7Fws=", data.getPeers().get(0).getPublic_key());
        assertEquals("203.0.113.20:51820", data.getPeers().get(0).getEndpoint());

        assertEquals(200, call(Api::clientConnected, new JSONObject(guest.toString()).put("is_connected", true)).code);
        assertEquals(200, call(Api::disconnectServer, guest).code);
        assertEquals("Disconnected", SuccessParser.successModelClass.getMessage());

        // 60 free minutes a day in 10-minute sessions: the seventh connect is refused with 408
        for (int i = 2; i <= 6; i++) assertEquals(200, call(Api::connectServer, connect).code);
        assertEquals(408, call(Api::connectServer, connect).code);
    }

    @Test
    public void plansPaymentBreachQuotaAndPolicy() throws Exception {
        device();
        String userId = login("net-plan-" + System.nanoTime() + "@mail.example");
        assertEquals(200, call(Api::getPaymentPlan, Utils.getPaymentApiParams(ctx)).code);
        assertFalse(GetPaymentParser.getPaymentModelClass.getMessage().getPayment().isIs_paid());

        for (int i = 0; i < 3; i++) {
            // Each of the first three checks for a free account reports a search still allowed.
            assertEquals(200, call(Api::setCheckPawnedLimit, Utils.apiParamsPawnedLimti(userId, System.currentTimeMillis())).code);
            assertTrue(CheckPawnedLimitParser.pawnedLimitModelCLass.getMessage().getData());
        }
        // The fourth check is not asserted on its code; only the parsed answer, false, matters.
        call(Api::setCheckPawnedLimit, Utils.apiParamsPawnedLimti(userId, System.currentTimeMillis()));
        assertFalse("a free account has 3 searches", CheckPawnedLimitParser.pawnedLimitModelCLass.getMessage().getData());
        JSONObject policy = new JSONObject(Utils.getPaymentApiParams(ctx).toString()).put("policy", Constants.STRICT);
        // A free account may not switch to the strict policy: 403.
        assertEquals(403, call(Api::setPolicy, policy).code);

        // a paid plan recorded by test code, posted as the purchase flow posts it (from a background thread)
        long expiry = System.currentTimeMillis() + 30L * 24 * 3600 * 1000;
        JSONObject pay = new JSONObject(Utils.getPaymentApiParams(ctx).toString()).put("payment", json("is_paid", true,
                "is_plan_active", true, "method", Constants.GOOGLE, "plan", Constants.SEMI_ANNUALLAY, "expiry_date", expiry));
        AtomicReference<TaskResult> saved = new AtomicReference<>();
        // The listener is called from a background thread here, so call() with its main-thread
        // assert is not used; until just waits for a result.
        new Thread(() -> Api.setPaymentPlanV2(ctx, pay, saved::set)).start();
        TestApp.until(() -> saved.get() != null);
        assertEquals(200, saved.get().code);
        assertFalse(SuccessParser.successModelClass.getMessage().isEmpty());

        assertEquals(200, call(Api::getPaymentPlan, Utils.getPaymentApiParams(ctx)).code);
        GetPaymentModelClass.MessageBean.PaymentBean p = GetPaymentParser.getPaymentModelClass.getMessage().getPayment();
        assertTrue(p.isIs_paid() && p.isIs_plan_active());
        assertEquals(Constants.SEMI_ANNUALLAY, p.getPlan());
        // The expiry written on the purchase comes back unchanged as a number.
        assertEquals(expiry, p.getExpiry_date());

        // Raises the quota to total 5 with none used, so the next check is allowed again even
        // after the earlier checks.
        JSONObject limit = json("uuid", Constants.UUId, "app_key", Constants.UI123, "user_type", Constants.LOGIN, "user_id", userId)
                .put("data", json("total_limit", 5, "consumed", 0, "timestamp", System.currentTimeMillis()));
        assertEquals(200, call(Api::setPawnedLimit, limit).code);
        call(Api::setCheckPawnedLimit, Utils.apiParamsPawnedLimti(userId, System.currentTimeMillis()));
        assertTrue("premium raises the quota to 5", CheckPawnedLimitParser.pawnedLimitModelCLass.getMessage().getData());

        // After payment the same strict-policy request that got 403 is accepted and then read
        // back.
        assertEquals(200, call(Api::setPolicy, policy).code);
        assertEquals(200, call(Api::getPolicy, Utils.getPaymentApiParams(ctx)).code);
        assertEquals(Constants.STRICT, SuccessParser.successModelClass.getMessage());
    }

    @Test
    public void breachesByDomainNameAndAccount() throws Exception {
        // These lookups take an empty body: the domain and the name travel in Api's static fields,
        // which stay set after this test.
        Api.DATA_BREACH_DOMAIN = "shoploop.example";
        assertEquals(200, call(Api::dataBreachSearchDomain, new JSONObject()).code);
        assertEquals(1, DataBreachSearchDomainParser.breachDomainModelClasses.size());
        assertEquals("ShopLoop", DataBreachSearchDomainParser.breachDomainModelClasses.get(0).getName());

        Api.DATA_BREACH_NAME = "ShopLoop";
        assertEquals(200, call(Api::dataBreachSearch, new JSONObject()).code);
        assertEquals("shoploop.example", DataBreachSearchParser.dataBreachModelClass.getDomain());
        assertTrue(DataBreachSearchParser.dataBreachModelClass.getDataClasses().contains("Passwords"));
        Api.DATA_BREACH_NAME = "NoSuchBreach";
        TaskResult none = call(Api::dataBreachSearch, new JSONObject());
        assertEquals(404, none.code);
        // A 404 is also reported as not a success by TaskResult.
        assertFalse(none.isSuccess());

        // the account look-up goes around Api, with OkHttp, as IdentityProtectionFragment does
        try (Response r = breachedAccount("user@mail.example")) {
            assertEquals(200, r.code());
            assertTrue(new JSONArray(r.body().string()).toString().contains("\"ShopLoop\""));
        }
        // A nanoTime-made address cannot be in the breach data, so the lookup gives 404.
        try (Response r = breachedAccount("nobody-" + System.nanoTime() + "@mail.example")) {
            assertEquals(404, r.code());
        }
    }

    @Test
    public void privacyHubBrokersRemovalMailsAndDeliveryStatus() throws Exception {
        device();
        String userId = login("net-hub-" + System.nanoTime() + "@mail.example");
        assertEquals(200, call(Api::emailList, Utils.apiParams(ctx)).code);
        List<DataBroker> brokers = DataBrokerEmailParser.dataBrokers;
        // At least two brokers are needed because the first two are mailed next.
        assertTrue(brokers.size() >= 2);

        JSONArray to = new JSONArray();
        for (DataBroker b : brokers.subList(0, 2)) to.put(json("email", b.getPrivacyDeptContactEmail()));
        JSONObject mail = json("sender_email", "me@mail.example", "first_name", "Ann", "last_name", "Lee",
                "content", Constants.emailSubject, "user_id", userId, "subject", "Request Data Deletion").put("brokers", to);
        assertTrue("queued (202)", call(Api::sendEmailFromServer, mail).isSuccess());

        // Asks for page 1 with skip 10 as the user id's mail stats.
        JSONObject page = json("uuid", Constants.UUId, "page", 1, "skip", 10, "app_key", Constants.UI123,
                "user_type", Constants.LOGIN, "user_id", userId);
        assertEquals(200, call(Api::getBrokerMailStats, page).code);
        // The two brokers mailed above give count 2; the first entry is named after the first
        // broker, and its timeline starts at Queued.
        assertEquals(2, EmailStatusParser.emailStatus.getMessage().getCount());
        assertEquals(brokers.get(0).getServiceNameCleaned(), EmailStatusParser.emailStatus.getMessage().getData().get(0).getName());
        assertEquals("Queued", EmailStatusParser.emailStatus.getMessage().getData().get(0).getTimeline().get(0).getStatus());

        assertEquals(200, call(Api::dataEmail, json("user_id", userId, "string", "me@mail.example")).code);
    }

    @Test
    public void versionToolsAndFailureCodes() throws Exception {
        device();
        assertEquals(200, call(Api::getVersionCheck, Utils.apiParams()).code);
        String version = GetVersionCheckParser.getVersionCheckModelClass.getMessage().getData().getProdution_version();
        // Each dotted part of the version must parse as an integer, or parseInt throws.
        for (String part : version.split("\\.")) Integer.parseInt(part);
        assertEquals(157, GetVersionCheckParser.getVersionCheckModelClass.getMessage().getData().getProduction_build());

        JSONObject request = new JSONObject(Utils.apiParams(ctx).toString()).put("type", "general")
                .put("data", json("url", "https://free-prize-now.example").put("sources", new JSONArray().put("Spam")));
        assertEquals(200, call(Api::getSuggestion, request).code);

        JSONObject status = new JSONObject(Utils.apiParams(ctx).toString()).put("data", json("bluetooth", true, "location", false));
        assertEquals(200, call(Api::setSecurityFeaturesStatus, status).code);
        TaskResult got = call(Api::getSecurityFeaturesStatus, Utils.apiParams(ctx));
        // These replies come back as a raw JSONObject in getData(), read through message.data.
        JSONObject features = ((JSONObject) got.getData()).getJSONObject("message").getJSONObject("data");
        assertTrue(features.getBoolean("bluetooth"));
        assertFalse(features.getBoolean("location"));

        // This address must come back blocked as Malicious.
        TaskResult blocked = call(Api::searchUrl, new JSONObject(Utils.apiParams(ctx).toString()).put("url", "https://malware-download.example/x"));
        JSONObject verdict = ((JSONObject) blocked.getData()).getJSONObject("message").getJSONObject("data");
        assertTrue(verdict.getBoolean("is_blocked"));
        assertEquals("Malicious", verdict.getString("category"));

        // a reply the parser cannot read (an object where SuccessParser reads a string) gives 1
        TaskResult unreadable = call((c, body, l) -> {
            // Pairs the server-list address with SuccessParser on purpose to force a reply the
            // parser cannot read.
            HttpAsyncRequest r = new HttpAsyncRequest(c, Api.BASE_URL + "get/server/list", HttpAsyncRequest.RequestType.JSONDATA, new SuccessParser(), l);
            r.setJsonData(body);
            r.execute();
        }, Utils.apiParams(ctx));
        assertEquals(1, unreadable.code);

        int closed;
        // Takes a free port and closes it again, so nothing listens there and the connection is
        // refused, giving code 4.
        try (ServerSocket s = new ServerSocket(0)) {
            closed = s.getLocalPort();
        }
        System.setProperty(HttpAsyncRequest.SERVER_PROPERTY, "http://127.0.0.1:" + closed);
        try {
            assertEquals(4, call(Api::getVersionCheck, Utils.apiParams()).code);
        } finally {
            // In finally, so TestApp.server() is called again even when the assert above fails.
            TestApp.server();
        }
    }

    // ---------------------------------------------------------------- helpers

    private TaskResult call(ApiCall api, JSONObject body) throws InterruptedException {
        // The one-element array lets the lambda record which thread delivered the result.
        AtomicReference<TaskResult> got = new AtomicReference<>();
        boolean[] onMain = {false};
        api.run(ctx, body, r -> {
            onMain[0] = Looper.myLooper() == Looper.getMainLooper();
            got.set(r);
        });
        // until waits for the listener; the thread check below fails the test if delivery was not
        // on the main looper.
        TestApp.until(() -> got.get() != null);
        assertTrue("the result reaches the listener on the main thread", onMain[0]);
        return got.get();
    }

    /** A fresh device: its uuid as the app sets it. */
    private static String device() {
        // Stored in Constants.UUId, which loginBody and other request bodies read, so each later
        // request comes from this device.
        Constants.UUId = TestApp.newDevice();
        return Constants.UUId;
    }

    private JSONObject loginBody(String email) throws Exception {
        long now = System.currentTimeMillis();
        // A Google sign-in with an empty password and an id token from TestApp.idToken for the
        // same address and name.
        return json("username", email, "password", "", "email", email, "uuid", Constants.UUId, "app_key", Constants.UI123,
                "first_name", "Net", "last_name", "Test", "auth_token", TestApp.idToken(email, "Net Test"),
                "joined_timestamp", now, "device_type", "android", "device_token", "", "login_type", Constants.GOOGLE, "created_at", now);
    }

    /** Signs in on the current device as MainActivity does and keeps the user id. */
    private String login(String email) throws Exception {
        assertEquals(200, call(Api::userLogin, loginBody(email)).code);
        // The id comes from the static loginUser that the parser filled for this sign-in.
        String userId = LoginUserParser.loginUser.getMessage().getUser_id();
        assertNotNull(userId);
        // Later helpers such as Utils.apiParams(ctx) are given ctx, whose UserPrefs now hold this
        // id.
        UserPrefs.setUserId(ctx, userId);
        return userId;
    }

    private static Response breachedAccount(String email) throws Exception {
        // The address is placed between the two URL constants, giving one path per looked-up
        // account.
        String url = Constants.BREACHED_ACCOUNT_URL + email + Constants.BREACHED_ACCOUNT_URL_LAST_PART;
        Request request = new Request.Builder().url(HttpAsyncRequest.serverUrl(url)).addHeader("hibp-api-key", "key").build();
        return new OkHttpClient().newCall(request).execute();
    }

    private static JSONObject json(Object... kv) throws Exception {
        JSONObject o = new JSONObject();
        // Reads arguments as key, value pairs; an odd count throws ArrayIndexOutOfBoundsException,
        // and a non-String key throws ClassCastException.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }
}
