/*
 * Covers the VPN flows on the Dashboard: the server list, free and premium connects, switching
 * servers, disconnecting, the end of the free countdown, the pre-connect dialogs, the update
 * prompt, and policy changes. Each test launches through open(), which records the MainActivity in
 * OPENED so that hostReset can cut its countdown timer. Some tests first set system properties
 * that change the server's answers. A connect usually runs: connect button, permission note
 * dialog, system VPN consent (request 10002), grant, then tunnel active. Assertions read the
 * tunnel state from WireGuardVpnManager and UserPrefs, the running WireGuard config, and the JSON
 * bodies this device posted, which sent() extracts from the server log.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.answerSignIn;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.post;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.texts;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import apps.cloakedprivacy.com.Network.Parser.getServerListParser;
import apps.cloakedprivacy.com.NotificationService.LocalNotifications.NotificationUtils;
import apps.cloakedprivacy.com.NotificationService.LocalNotifications.TimeService;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.WireGuard.Tunnel.TunnelManager;
import apps.cloakedprivacy.com.WireGuard.WireGuardVpnManager;
import apps.cloakedprivacy.com.ui.activities.Constants;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wireguard.config.Config;
import com.wireguard.config.InetEndpoint;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** J3-J11: server list, connect, switch, disconnect, countdown end, dialogs, version check, policy change. */
@RunWith(RobolectricTestRunner.class)
public class VpnTest {
    /**
     * The expected peer endpoint for each server id, compared with the running config's first
     * peer. Ids 101 to 103 are the ones a free user may be given.
     */
    private static final Map<Integer, String> ENDPOINTS = Map.of(101, "203.0.113.10:51820", 102, "203.0.113.20:51820",
            103, "203.0.113.30:51820", 105, "198.51.100.50:51820", 106, "198.51.100.60:51820");

    /** The test's MainActivities: the premium count-up runs on a timer thread that outlives the test, so it is cut off. */
    private static final List<MainActivity> OPENED = new ArrayList<>();

    /**
     * Clears the version and MTU properties some tests set, and nulls each opened activity's
     * countdown timer so that no timer thread keeps ticking into the next test.
     */
    @After
    public void hostReset() {
        System.clearProperty("standin.production_version");
        System.clearProperty("standin.tunnel_mtu");
        for (MainActivity a : OPENED) a.setCountDownTimerObj(null);
        OPENED.clear();
    }

    @Test
    public void serverListShowsTheServersAndSurvivesAReplyWithoutServers() throws Exception {
        MainActivity main = open();
        RecyclerView list = main.findViewById(R.id.rv_server_list);
        // The list must show all eight servers as soon as the Dashboard has settled.
        assertEquals(8, list.getAdapter().getItemCount());
        assertNotNull(row(main, "Sydney"));
        // A reply whose message holds no servers may throw while parsing. The throw is swallowed,
        // because the test only checks that the list still comes back afterwards.
        try { // a list reply that carries no servers, as the request layer parses it
            new getServerListParser().parse(200, "{\"message\":{}}");
        } catch (RuntimeException expected) {
        }
        tab(main, R.string.settings).performClick();
        settle(3);
        tab(main, R.string.home).performClick();
        settle(3);
        // Leaving Home and returning reloads the list asynchronously, so the wait runs until all
        // eight rows are back.
        until(() -> ((RecyclerView) main.findViewById(R.id.rv_server_list)).getAdapter().getItemCount() == 8);
    }

    @Test
    public void freeUserConnectsToARandomActiveServerWithTheCountdown() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        connectFree(main);
        // The last connect request names the server the app picked, since a free user has no
        // choice.
        int id = last(sent("get/tunnel/config/connect")).get("server_id").getAsInt();
        assertTrue("free servers only: " + id, List.of(101, 102, 103).contains(id));
        assertEquals(ENDPOINTS.get(id), endpoint(runningConfig()));
        assertTrue(UserPrefs.isTunnelActive(main));
        // The active tunnel id is "cp-" followed by the server id, so server 102 gives "cp-102".
        assertEquals("cp-" + id, UserPrefs.getActiveTunnelID(main));
        assertTrue(last(sent("client/connected")).get("is_connected").getAsBoolean());

        // The app only asked for TimeService to start; the helper builds and starts it as the
        // system would.
        TimeService service = startedTimeService(main);
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        assertNotEquals("the connection notification's channel is not blocked", android.app.NotificationManager.IMPORTANCE_NONE,
                main.getSystemService(android.app.NotificationManager.class)
                        .getNotificationChannel(NotificationUtils.NOTIFICATION_CHANNEL_ID).getImportance());
        // Advancing the main looper's clock by 3 s moves the free ten-minute countdown down to
        // 09:5x.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(timer(main), timer(main).matches("09:5\\d"));
        // The foreground notification with id 1 shows the same remaining time as the Dashboard.
        Notification shown = shadowOf(main.getSystemService(android.app.NotificationManager.class)).getNotification(1);
        assertTrue(shown.extras.getString(Notification.EXTRA_TEXT).matches("09:5\\d"));
        assertEquals(main.getString(R.string.tap_to_disconnect), text(main, R.id.tvTaptoConnect));
    }

    @Test
    public void disconnectClearsTheStateAndTellsTheServerOnce() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        connectFree(main);
        // A second tap on the connect button while connected disconnects.
        main.findViewById(R.id.btnConnect).performClick();
        until(() -> !UserPrefs.isTunnelActive(main));
        settle(5);
        assertFalse(WireGuardVpnManager.isConnected());
        // Exactly one disconnect request, so the server is not told twice.
        assertEquals(1, sent("disconnect/server").size());
        // A server position of -1 means no server is selected.
        assertEquals(-1, UserPrefs.getServerPosition(main));
        // Disconnecting stops TimeService, which Robolectric records as the next stopped service.
        assertEquals(TimeService.class.getName(), shadowOf(main).getNextStoppedService().getComponent().getClassName());
        assertEquals(main.getString(R.string.tap_to_connect), text(main, R.id.tvTaptoConnect));
    }

    @Test
    public void premiumUserPicksAServerCountsUpAndSwitchesServer() throws Exception {
        MainActivity main = launchPremium("vpn.premium.switch@mail.example");
        // The first tap on connect before any server is chosen shows the permission note, then a
        // toast asking for a server.
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        assertEquals(main.getString(R.string.please_select_a_server_to_connect), ShadowToast.getTextOfLatestToast());
        // Santiago is offline, so selecting it and tapping connect only toasts; no connect request
        // is sent.
        row(main, "Santiago").performClick(); // offline
        settle(2);
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        assertEquals(main.getString(R.string.server_is_offline_please_try_again_later), ShadowToast.getTextOfLatestToast());
        assertTrue(sent("get/tunnel/config/connect").isEmpty());

        row(main, "Stockholm").performClick();
        settle(2);
        main.findViewById(R.id.btnConnect).performClick();
        grantVpnConsent(main);
        // Stockholm maps to server 105, and the running tunnel uses that server's endpoint.
        assertEquals(105, last(sent("get/tunnel/config/connect")).get("server_id").getAsInt());
        assertEquals(ENDPOINTS.get(105), endpoint(runningConfig()));
        // Premium time counts up from zero in hours, minutes and seconds rather than counting
        // down.
        until(() -> timer(main).matches("00:00:0[1-9]"));

        row(main, "Tokyo").performClick();
        settle(2);
        // Picking another server while connected asks for confirmation before the active session
        // is dropped.
        click(dialogWith(main.getString(R.string.server_change_will_disconnect_the_active_season_do_you_want_to_switch)), R.id.tvSubmit);
        // The switch is done once a second connect request went out and the tunnel is up again.
        until(() -> sent("get/tunnel/config/connect").size() == 2 && WireGuardVpnManager.isConnected());
        settle(3);
        assertEquals(106, last(sent("get/tunnel/config/connect")).get("server_id").getAsInt());
        assertEquals(ENDPOINTS.get(106), endpoint(runningConfig()));
        // Switching disconnects the first server exactly once before connecting to Tokyo, server
        // 106.
        assertEquals(1, sent("disconnect/server").size());
        assertTrue(UserPrefs.isTunnelActive(main));
    }

    @Test
    public void freeCountdownEndWithoutKillSwitchStopsTheTunnel() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        // The kill switch starts on, so the Account tab's toggle is used to turn it off before
        // connecting.
        tab(main, R.string.account).performClick(); // the kill switch is on until the user turns it off
        settle(3);
        main.findViewById(R.id.btnToggleInternetSwitch).performClick();
        assertFalse(UserPrefs.isInternetKillSwitch(main));
        tab(main, R.string.home).performClick();
        settle(5);
        connectFree(main);
        TimeService service = startedTimeService(main);
        // Toasts are counted before the countdown ends so the assertion below can isolate the
        // toast it produces.
        int toasts = ShadowToast.shownToastCount();
        // Advancing ten minutes and one second passes the free session's limit.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        until(() -> !UserPrefs.isTunnelActive(main) && !WireGuardVpnManager.isConnected());
        settle(5);
        // Exactly one new toast, the time-limit one, so the end of the session is handled once.
        assertEquals("one end, one toast", toasts + 1, ShadowToast.shownToastCount());
        assertEquals(main.getString(R.string.end_time_limit), ShadowToast.getTextOfLatestToast());
        // The service stops itself when the countdown reaches zero.
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(1, sent("disconnect/server").size());
        assertEquals(main.getString(R.string.tap_to_connect), text(main, R.id.tvTaptoConnect));
    }

    @Test
    public void freeCountdownEndWithoutKillSwitchClearsTheStateWhenTheServerCannotBeReached() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        tab(main, R.string.account).performClick();
        settle(3);
        main.findViewById(R.id.btnToggleInternetSwitch).performClick();
        tab(main, R.string.home).performClick();
        settle(5);
        connectFree(main);
        TimeService service = startedTimeService(main);
        // The server becomes unreachable just before the session ends, so the disconnect request
        // fails.
        System.setProperty("cloakedprivacy.server", "http://127.0.0.1:1"); // the network is gone when the session ends
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        until(() -> !WireGuardVpnManager.isConnected());
        settle(10);
        // Restores the live server address before the assertions, so later tests are not affected.
        server();
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Even with the request failing, the tunnel flag and the selected server are cleared
        // locally.
        assertFalse(UserPrefs.isTunnelActive(main));
        assertEquals(-1, UserPrefs.getServerPosition(main));
    }

    @Test
    public void aTunnelConfigWithAnUnreadableMtuStartsNoTunnel() throws Exception {
        // The server answers with the MTU "auto", which is not a number, so the tunnel config
        // cannot be built.
        System.setProperty("standin.tunnel_mtu", "auto");
        MainActivity main = launchNotificationsAllowed();
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        ShadowActivity.IntentForResult asked = askedVpnConsent(main);
        // With the prepare result null, a later VpnService.prepare returns null, which tells the
        // app consent is already given.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The app still reports the attempt through client/connected, but it must not bring a
        // tunnel up.
        until(() -> !sent("client/connected").isEmpty());
        settle(5);
        assertFalse("no tunnel with half a config", WireGuardVpnManager.isConnected());
        assertFalse(UserPrefs.isTunnelActive(main));
    }

    @Test
    public void refusedVpnConsentLeavesNoTunnelAndShowsTapToConnect() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        // Cancelling the consent screen makes the app report is_connected false and reset to its
        // idle state.
        shadowOf(main).receiveResult(askedVpnConsent(main).intent, Activity.RESULT_CANCELED, null);
        until(() -> !sent("client/connected").isEmpty());
        settle(3);
        assertFalse(last(sent("client/connected")).get("is_connected").getAsBoolean());
        assertFalse(WireGuardVpnManager.isConnected());
        assertFalse(UserPrefs.isTunnelActive(main));
        assertEquals(-1, UserPrefs.getServerPosition(main));
        assertEquals(main.getString(R.string.tap_to_connect), text(main, R.id.tvTaptoConnect));
    }

    @Test
    public void freeCountdownEndWithKillSwitchOffersReconnect() throws Exception {
        MainActivity main = launchNotificationsAllowed(); // the kill switch is on by default
        connectFree(main);
        startedTimeService(main);
        // With the kill switch on, the end of the free session offers a reconnect instead of
        // disconnecting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        Dialog reconnect = dialogWith(main.getString(R.string.secure_connection_is_expired_do_you_want_to_reconnect));
        // While the dialog waits, the tunnel stays up and no disconnect has been sent.
        assertTrue("the tunnel stays up", WireGuardVpnManager.isConnected());
        assertTrue(sent("disconnect/server").isEmpty());
        // Confirming the reconnect disconnects once and connects again, which makes the second
        // connect request.
        click(reconnect, R.id.tvSubmit);
        until(() -> sent("get/tunnel/config/connect").size() == 2 && WireGuardVpnManager.isConnected());
        assertEquals(1, sent("disconnect/server").size());

        // The reconnect starts TimeService again, which is built here so that the second countdown
        // runs.
        startedTimeService(main); // the second session ends with the dialog too, once
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10).plusSeconds(1));
        // The second session's end shows a new dialog instance rather than reusing the first one.
        assertNotSame(reconnect, dialogWith(main.getString(R.string.secure_connection_is_expired_do_you_want_to_reconnect)));
        // texts skips views that are not shown, so the dismissed first dialog drops out. A count
        // of one means the second end opened exactly one dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> texts(d.getWindow().getDecorView())
                .contains(main.getString(R.string.secure_connection_is_expired_do_you_want_to_reconnect))).count());
    }

    @Test
    public void notificationAndPrivateDnsDialogsComeBeforeConnecting() throws Exception {
        // open() does not grant notifications, so connecting first asks for notification settings.
        MainActivity main = open();
        ConnectivityManager cm = main.getSystemService(ConnectivityManager.class);
        LinkProperties privateDns = new LinkProperties();
        privateDns.setUsePrivateDns(true);
        privateDns.setPrivateDnsServerName("dns.example");
        // The Dashboard's network callback is told that Private DNS is on with a named server.
        reportLink(cm, privateDns);
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        // Without the notification permission, the second dialog sends the user to this app's
        // details page in the system settings.
        click(dialogWithView(R.id.tvSettings), R.id.tvSettings);
        Intent details = nextStarted(main, Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        assertEquals("package:" + main.getPackageName(), details.getDataString());

        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        // The second attempt passes the notification dialog through its connect button, after
        // which the Private DNS warning appears.
        click(dialogWithView(R.id.tvConnect), R.id.tvConnect);
        Dialog dns = dialogWithView(R.id.toolTip_dns);
        // The warning names the configured DNS server, and its submit button opens the system
        // settings.
        assertTrue(texts(dns.getWindow().getDecorView()).toString().contains("dns.example"));
        click(dns, R.id.tvSubmit);
        nextStarted(main, Settings.ACTION_SETTINGS);

        // With Private DNS on but no server name, the warning uses the automatic-DNS title
        // instead.
        LinkProperties automatic = new LinkProperties(); // Private DNS on Automatic names no server
        automatic.setUsePrivateDns(true);
        reportLink(cm, automatic);
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWithView(R.id.tvConnect), R.id.tvConnect);
        assertEquals(main.getString(R.string.automatic_dns),
                ((TextView) dialogWithView(R.id.toolTip_dns).findViewById(R.id.tvTitle)).getText().toString());
        // No connect request has been sent while either DNS warning was shown.
        assertTrue(sent("get/tunnel/config/connect").isEmpty());

        click(dialogWithView(R.id.toolTip_dns), R.id.tvCancel);
        // Two round trips between Settings and Home would leave several registered callbacks if
        // the Dashboard did not unregister or reuse its callback.
        for (int i = 0; i < 2; i++) { // away to Settings and back: the Dashboard shown watches Private DNS once
            tab(main, R.string.settings).performClick();
            settle(3);
            tab(main, R.string.home).performClick();
            settle(5);
        }
        // Exactly one Dashboard network callback remains registered after the two round trips.
        assertEquals(1, shadowOf(cm).getNetworkCallbacks().stream()
                .filter(cb -> cb.getClass().getName().contains("DashboardFragment")).count());
    }

    @Test
    public void olderAppVersionGetsTheUpdateDialog() throws Exception {
        // The server is told to report production version 1.3.0, and with that answer the update
        // dialog appears at start.
        System.setProperty("standin.production_version", "1.3.0");
        MainActivity main = open();
        String older = main.getString(R.string.it_looks_like_you_re_using_an_older_version_of_the_app_to_continue_enjoying_the_latest_features_and_improvements_please_update_to_the_latest_version);
        // In this dialog the tvCancel button is the one that starts the update intent.
        click(dialogWith(older), R.id.tvCancel);
        Intent market = nextStarted(main, Intent.ACTION_VIEW);
        // On a device with a store app the update opens the market URI for this package.
        assertEquals("market://details?id=apps.cloakedprivacy.com", market.getDataString());
    }

    @Test
    public void updateOnADeviceWithoutAStoreAppOpensTheStorePageInTheBrowser() throws Exception {
        System.setProperty("standin.production_version", "1.3.0");
        MainActivity main = open();
        String page = "https://play.google.com/store/apps/details?id=apps.cloakedprivacy.com";
        Application app = ApplicationProvider.getApplicationContext();
        // With checkActivities on, Robolectric's startActivity throws when nothing resolves the
        // intent, so the market URI fails. The browser filter added below resolves only https.
        shadowOf(app).checkActivities(true); // this device has a browser and no store app
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        String older = main.getString(R.string.it_looks_like_you_re_using_an_older_version_of_the_app_to_continue_enjoying_the_latest_features_and_improvements_please_update_to_the_latest_version);
        click(dialogWith(older), R.id.tvCancel);
        // After the market intent fails, the app falls back to the https store page, which the
        // browser handles.
        assertEquals(page, nextStarted(main, Intent.ACTION_VIEW).getDataString());
    }

    @Test
    public void rotatingWhileThePolicyReconnectIsPendingKeepsTheAppRunning() throws Exception {
        MainActivity main = connectedOnFrankfurtAskingStrict("vpn.premium.rotate@mail.example");
        dialogWith(main.getString(R.string.policy_change_will_disconnect_the_active_season_do_you_want_to_switch))
                .findViewById(R.id.tvSubmit).performClick();
        // step runs the looper one task at a time, so the activity is recreated after the
        // reconnect request went out but before its answer is handled.
        step(() -> sent("get/tunnel/config/connect").size() == 2); // the reconnect is asked, its answer not yet read
        main.recreate(); // the phone is turned
        settle(10);
        // After the rotation the app is still running and has saved the Strict policy.
        assertEquals(Constants.STRICT, UserPrefs.getPolicy(main));
    }

    @Test
    public void policyChangeIsAppliedAndReconnectsTheTunnelThenDisconnectClearsState() throws Exception {
        // The test connects on Frankfurt, then taps Strict in Settings, which shows the policy
        // dialog.
        MainActivity main = connectedOnFrankfurtAskingStrict("vpn.premium.policy@mail.example"); // the first row
        click(dialogWith(main.getString(R.string.policy_change_will_disconnect_the_active_season_do_you_want_to_switch)), R.id.tvSubmit);
        // Confirming the policy reconnects the tunnel, so the wait is for a second connect request
        // with the tunnel up.
        until(() -> sent("get/tunnel/config/connect").size() == 2 && WireGuardVpnManager.isConnected());
        settle(3);
        assertEquals(Constants.STRICT, last(sent("apply/policy")).get("policy").getAsString());
        assertEquals(Constants.STRICT, UserPrefs.getPolicy(main));
        // The reconnect asks for server 102, and the running config uses that server's endpoint.
        assertEquals(102, last(sent("get/tunnel/config/connect")).get("server_id").getAsInt());
        Config config = runningConfig();
        assertEquals(ENDPOINTS.get(102), endpoint(config));
        // After the Strict policy the tunnel's first DNS server must be 10.64.0.2.
        assertEquals("10.64.0.2", config.getInterface().getDnsServers().iterator().next().getHostAddress());
        assertTrue(UserPrefs.isTunnelActive(main));

        tab(main, R.string.home).performClick();
        settle(5);
        main.findViewById(R.id.btnConnect).performClick();
        // Tapping connect on Home disconnects, clears the tunnel flag and resets the server
        // position to -1.
        until(() -> !UserPrefs.isTunnelActive(main));
        assertEquals(-1, UserPrefs.getServerPosition(main));
    }

    @Test
    public void freeUserHasNoServerChoiceNorStrictPolicyAndSeesTheQuotaAnswer() throws Exception {
        MainActivity main = launchNotificationsAllowed();
        // Six connect requests under this device's uuid use up the day's free quota before the
        // user taps connect.
        for (int i = 0; i < 6; i++) { // the day's free minutes used earlier on this device
            JsonObject b = new JsonObject();
            b.addProperty("uuid", Constants.UUId);
            b.addProperty("server_id", 101);
            post("get/tunnel/config/connect", b);
        }
        row(main, "Sydney").performClick();
        settle(2);
        // A free user's tap on a row does not pick that server; it only toasts a message.
        assertEquals(main.getString(R.string.selected_server), ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        // With the quota spent, the server's answer surfaces as the expired-quota toast and no
        // tunnel starts.
        until(() -> main.getString(R.string.expire_free_quota).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(UserPrefs.isTunnelActive(main));

        tab(main, R.string.settings).performClick();
        settle(3);
        main.findViewById(R.id.btn_toggle_strict).performClick();
        settle(2);
        // Strict is a premium feature: a free user gets the upgrade toast and no apply/policy
        // request is sent.
        assertEquals(main.getString(R.string.upgrade_to_premium_for_features), ShadowToast.getTextOfLatestToast());
        assertTrue(sent("apply/policy").isEmpty());
    }

    // ---------------------------------------------------------------- helpers

    /** Runs the main looper one task at a time until the condition holds, so nothing after that point has run. */
    private static void step(BooleanSupplier condition) throws InterruptedException {
        // Up to 5000 single tasks, with 2 ms sleeps in between so that worker-thread replies can
        // post back.
        for (int i = 0; i < 5000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(2);
        }
        // Fails the test if the condition never held within the task limit.
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    private static MainActivity open() throws Exception {
        MainActivity main = launch();
        // Recorded so that hostReset can cut this activity's timer after the test.
        OPENED.add(main);
        return main;
    }

    private static MainActivity launchNotificationsAllowed() throws Exception {
        // With POST_NOTIFICATIONS granted, connecting skips the notification-settings dialog.
        shadowOf((Application) ApplicationProvider.getApplicationContext()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        return open();
    }

    /** A paid plan recorded on the server by test code, then the app's own sign-in on the Account tab. */
    private static MainActivity launchPremium(String email) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("email", email);
        // The setup login uses its own uuid, so sent(), which keeps only this device's uuid, never
        // sees these calls.
        login.addProperty("uuid", "setup-" + email);
        String userId = post("login", login).getAsJsonObject("message").get("user_id").getAsString();
        JsonObject payment = new JsonObject();
        payment.addProperty("is_paid", true);
        payment.addProperty("is_plan_active", true);
        payment.addProperty("plan", Constants.SEMI_ANNUALLAY);
        // The expiry is 30 days ahead in milliseconds, 30 × 24 × 3600 × 1000 = 2,592,000,000. That
        // exceeds the int maximum of 2,147,483,647, hence the 30L.
        payment.addProperty("expiry_date", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
        JsonObject plan = new JsonObject();
        plan.addProperty("user_id", userId);
        plan.add("payment", payment);
        // The plan is recorded on the server before the app launches, so the sign-in below finds
        // the account already paid.
        post("set/payment/plan", plan);

        MainActivity main = launchNotificationsAllowed();
        tab(main, R.string.account).performClick();
        settle(3);
        main.findViewById(R.id.layout_google_login).performClick();
        answerSignIn(main, email, "Pat Premium");
        // The app's own Google sign-in on the Account tab must mark the user premium before the
        // test returns to Home.
        until(() -> UserPrefs.isPremiumMember(main));
        tab(main, R.string.home).performClick();
        settle(5);
        return main;
    }

    /** Taps connect as a free user: the app's permission note, then the host's VPN consent, granted. */
    /** A premium user connected on Frankfurt taps Strict in Settings (the policy dialog is shown). */
    private static MainActivity connectedOnFrankfurtAskingStrict(String email) throws Exception {
        MainActivity main = launchPremium(email);
        row(main, "Frankfurt").performClick();
        settle(2);
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        grantVpnConsent(main);
        // The active network is reported as a VPN transport while the tunnel is up, as a device
        // would report it.
        vpnTransport(main);
        tab(main, R.string.settings).performClick();
        settle(3);
        // Tapping Strict while connected shows the policy-change dialog, which the callers go on
        // to answer.
        main.findViewById(R.id.btn_toggle_strict).performClick();
        return main;
    }

    /**
     * Taps connect, accepts the permission note, then grants the system VPN consent and waits
     * until the tunnel is active.
     */
    private static void connectFree(MainActivity main) throws Exception {
        main.findViewById(R.id.btnConnect).performClick();
        settle(2);
        click(dialogWith(main.getString(R.string.permission_desc)), R.id.tvSubmit);
        grantVpnConsent(main);
    }

    /** The host asks for VPN consent on a fresh device (VpnService.prepare gives an intent); the user agrees. */
    private static void grantVpnConsent(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult asked = askedVpnConsent(main);
        // No tunnel may start before the user agrees.
        assertFalse("no tunnel before consent", WireGuardVpnManager.isConnected());
        // With the prepare result null, the app's call after the result sees consent as given and
        // starts the tunnel.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, null);
        // The tunnel flag is set asynchronously after the consent result, so the helper waits for
        // it.
        until(() -> UserPrefs.isTunnelActive(main));
        settle(3);
    }

    /** The system's VPN consent screen the app asked for (request 10002). */
    private static ShadowActivity.IntentForResult askedVpnConsent(MainActivity main) throws Exception {
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        // Other activities started for a result are consumed and skipped until the one with
        // request code 10002 appears.
        until(() -> (asked[0] = shadowOf(main).getNextStartedActivityForResult()) != null && asked[0].requestCode == 10002);
        return asked[0];
    }

    /** Runs the TimeService the app started, as the host does. */
    private static TimeService startedTimeService(MainActivity main) throws Exception {
        Intent[] started = new Intent[1];
        until(() -> (started[0] = shadowOf(main).getNextStartedService()) != null
                && TimeService.class.getName().equals(started[0].getComponent().getClassName()));
        // Creates the service, then delivers onStartCommand with flags 0 and start id 1, as the
        // system would.
        return Robolectric.buildService(TimeService.class, started[0]).create().startCommand(0, 1).get();
    }

    /** The host reports the active network's link (its Private DNS mode) to the Dashboard's callback. */
    private static void reportLink(ConnectivityManager cm, LinkProperties link) {
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) {
            // Only callbacks whose class name mentions DashboardFragment get the link change, so
            // callbacks from other parts of the app are left alone.
            if (cb.getClass().getName().contains("DashboardFragment")) cb.onLinkPropertiesChanged(cm.getActiveNetwork(), link);
        }
    }

    /** The host reports the VPN transport on the active network while the tunnel is up. */
    private static void vpnTransport(Context ctx) {
        ConnectivityManager cm = ctx.getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    private static Config runningConfig() throws Exception {
        // Fails early when no tunnel is up, before reading its config.
        assertTrue(WireGuardVpnManager.isConnected());
        return TunnelManager.getCreatedTunnel(null).getTunnelConfig();
    }

    private static String endpoint(Config config) {
        // Reads the first peer's endpoint. Optional.get throws when that peer has no endpoint.
        InetEndpoint e = config.getPeers().get(0).getEndpoint().get();
        return e.getHost() + ":" + e.getPort();
    }

    /** Bodies this device sent to a backend path. */
    private static List<JsonObject> sent(String path) {
        List<JsonObject> out = new ArrayList<>();
        List<String> log;
        try {
            log = server().requestLog();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        for (String line : log) {
            // A log line is "POST /" plus the path, a space, then the JSON body. The trailing
            // space keeps one path from matching a longer path that starts with it.
            if (!line.startsWith("POST /" + path + " ")) continue;
            JsonObject body = JsonParser.parseString(line.substring(("POST /" + path + " ").length())).getAsJsonObject();
            // Only bodies carrying this device's uuid count, which leaves out the test's own setup
            // calls.
            if (body.has("uuid") && Constants.UUId.equals(body.get("uuid").getAsString())) out.add(body);
        }
        return out;
    }

    private static JsonObject last(List<JsonObject> list) {
        // Throws IndexOutOfBoundsException on an empty list, which fails the test when an expected
        // request is missing.
        return list.get(list.size() - 1);
    }

    private static String timer(MainActivity main) {
        return text(main, R.id.tv_timer);
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    private static View row(MainActivity main, String city) throws Exception {
        RecyclerView list = main.findViewById(R.id.rv_server_list);
        View[] found = new View[1];
        int[] next = {0};
        until(() -> {
            // Only positions whose view holder is currently bound can be inspected.
            for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
                RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
                // The assignment inside the return yields a non-null view, so a match always ends
                // the wait.
                if (h != null && texts(h.itemView).contains(city)) return (found[0] = h.itemView) != null;
            }
            // When no bound row matches, the list scrolls to the next position modulo the item
            // count, so every row is reached within one pass.
            list.scrollToPosition(next[0]++ % list.getAdapter().getItemCount());
            return false;
        });
        return found[0];
    }

    private static Dialog dialogWith(String text) throws Exception {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = shownDialog(d -> texts(d.getWindow().getDecorView()).contains(text))) != null);
        return found[0];
    }

    private static Dialog dialogWithView(int id) throws Exception {
        Dialog[] found = new Dialog[1];
        until(() -> (found[0] = shownDialog(d -> d.findViewById(id) != null)) != null);
        return found[0];
    }

    private static Dialog shownDialog(java.util.function.Predicate<Dialog> match) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        // Searches newest first and skips dismissed dialogs, so a stale dialog with the same text
        // is never returned.
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && match.test(dialogs.get(i))) return dialogs.get(i);
        }
        return null;
    }

    private static void click(Dialog dialog, int id) throws Exception {
        dialog.findViewById(id).performClick();
        // Settles so that whatever the click starts, such as a dialog or a request, has run before
        // the next step.
        settle(3);
    }

    private static Intent nextStarted(MainActivity main, String action) throws Exception {
        Intent[] next = new Intent[1];
        // Each getNextStartedActivity call consumes one intent, so started intents with other
        // actions are dropped on the way.
        until(() -> (next[0] = shadowOf(main).getNextStartedActivity()) != null && action.equals(next[0].getAction()));
        return next[0];
    }

    private static View tab(MainActivity main, int label) {
        View bar = main.findViewById(R.id.bottom_nav);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, main.getString(label), View.FIND_VIEWS_WITH_TEXT);
        // The parent of the view carrying the label is the clickable bottom-bar item; this throws
        // when no item has that label.
        return (View) found.get(0).getParent();
    }
}
