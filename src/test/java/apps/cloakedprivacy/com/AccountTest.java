/*
 * Robolectric tests that drive MainActivity through sign-in, the device limit, sign-out, account
 * deletion, the account rows, plans and billing, and the FAQ list. They answer the app's sign-in
 * prompts through TestApp, wait on UserPrefs or on the requests the app posted to the test
 * backend, and read that backend's request log through requests(). login() and recordPlan() post
 * straight to the backend to set up server state before or during a test, for example extra
 * devices or a paid plan. Each UI helper clicks and then settles, so the next step sees the screen
 * that the click led to. The backend address is a JVM-wide system property, so the offline test
 * has to restore it.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.answerSignIn;
import static apps.cloakedprivacy.com.TestApp.destination;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.tap;
import static apps.cloakedprivacy.com.TestApp.texts;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.ui.activities.Constants;
import com.google.gson.JsonObject;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVpnService;

/** J12-J18: sign-in, device limit, sign out, delete account, account rows, plans and billing, FAQs. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    /**
     * One day in milliseconds is 24 * 3600 * 1000 = 86,400,000. The long literal keeps products
     * such as 30 * DAY in long arithmetic; expiries are set 30 days ahead of or one day behind the
     * current time.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void signInFromTheAccountTabShowsTheAccountAndTheServerHasIt() throws Exception {
        // signIn opens the Account tab, answers the Google prompt and waits until UserPrefs
        // reports a signed-in user.
        MainActivity main = launch();
        signIn(main, "j12@example.test", "Ann Marie Lee");
        List<String> shown = texts(main.getWindow().getDecorView());
        // A fresh account shows its name, its email and the upgrade prompt, because no plan has
        // been recorded for it.
        assertTrue(shown.toString(), shown.contains("Ann Marie Lee") && shown.contains("j12@example.test")
                && shown.contains(main.getString(R.string.upgrade_to_premium_now)));
        // This is the first login request this device has sent since the log began. The login()
        // call further down must come after this lookup, or it could be the one that is picked.
        String login = requests(0, "login").get(0);
        // The display name is split at its last space: "Ann Marie Lee" must be sent as first_name
        // "Ann Marie" and last_name "Lee", along with the token TestApp.idToken builds from the
        // same email and name.
        assertTrue(login, login.contains("\"first_name\":\"Ann Marie\"") && login.contains("\"last_name\":\"Lee\"")
                && login.contains(TestApp.idToken("j12@example.test", "Ann Marie Lee")));
        // Logging the same email in again from this uuid must give back the user id the app
        // stored, so the app keeps the server's id for this device.
        assertEquals(login("j12@example.test", Constants.UUId), UserPrefs.getUserId(main));
    }

    @Test
    public void signInPastTheDeviceLimitRemovesTheOtherDevicesAndSignsIn() throws Exception {
        // Two logins from other uuids fill the account's devices before this device tries. The
        // limit dialog's title is then expected to mention "2 devices".
        String email = "j13@example.test";
        login(email, "j13-phone-1");
        login(email, "j13-phone-2");
        MainActivity main = launch();
        tab(main, R.string.account);
        click(main, R.id.layout_google_login);
        answerSignIn(main, email, "Bo Chen");
        until(() -> dialog(R.id.tvTitle) != null);
        Dialog limit = dialog(R.id.tvTitle);
        assertTrue(((TextView) limit.findViewById(R.id.tvTitle)).getText().toString().contains("2 devices"));
        // Confirming the dialog starts a second Google prompt, which is answered again below
        // before the sign-in completes.
        limit.findViewById(R.id.tvSubmit).performClick();
        answerSignIn(main, email, "Bo Chen");
        until(() -> UserPrefs.isLoggedInUser(main));
        // The removal request must name both of the other devices' uuids.
        String removed = requests(0, "remove/login/sessions").get(0);
        assertTrue(removed, removed.contains("j13-phone-1") && removed.contains("j13-phone-2"));
        assertEquals(login(email, Constants.UUId), UserPrefs.getUserId(main));
    }

    @Test
    public void signOutClearsTheSessionAndTellsTheServer() throws Exception {
        MainActivity main = launch();
        signIn(main, "j14@example.test", "Cy Diaz");
        // The id is kept before sign-out so the logout request can be checked for it.
        String id = UserPrefs.getUserId(main);
        signOut(main);
        until(() -> !UserPrefs.isLoggedInUser(main));
        // Sign-out resets the stored id and email to empty strings and shows the Google sign-in
        // card again.
        assertEquals("", UserPrefs.getUserId(main));
        assertEquals("", UserPrefs.getEmail(main));
        assertTrue(main.findViewById(R.id.cvGoogleLogin).isShown());
        assertTrue(requests(0, "logout").get(0).contains(id));
    }

    @Test
    public void deleteAccountMakesTheServerForgetItAndRegistersTheDeviceAgain() throws Exception {
        MainActivity main = launch();
        signIn(main, "j15@example.test", "Di Ek");
        String id = UserPrefs.getUserId(main);
        // Only requests logged after sign-in count below, so the earlier sign-in traffic can't
        // satisfy the checks.
        int from = server().requestLog().size();
        click(main, R.id.layout_account_manager);
        click(main, R.id.layout_delete_account);
        dialog(R.id.tvSubmit).findViewById(R.id.tvSubmit).performClick();
        until(() -> !UserPrefs.isLoggedInUser(main));
        // The dialog that follows the deletion must carry delete_response_message.
        settle(5);
        assertEquals(main.getString(R.string.delete_response_message),
                ((TextView) dialog(R.id.tvTitle).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(requests(from, "delete/account").get(0).contains(id));
        // After deletion the device registers its uuid again with set/uuid.
        assertFalse(requests(from, "set/uuid").isEmpty());
        // A new login for the same email and uuid must get a new user id, which shows the server
        // dropped the old account.
        assertNotEquals(id, login("j15@example.test", Constants.UUId));
    }

    @Test
    public void killSwitchPersistsAndTheLinkShareAndSupportRowsFireTheirIntents() throws Exception {
        MainActivity main = launch();
        tab(main, R.string.account);
        // The kill switch is on after a fresh launch. Leaving the tab and coming back rebuilds the
        // switch, so the unchecked state has to come from the saved preference.
        assertTrue(((CompoundButton) main.findViewById(R.id.btnToggleInternetSwitch)).isChecked());
        click(main, R.id.btnToggleInternetSwitch);
        tab(main, R.string.home);
        tab(main, R.string.account);
        assertFalse(((CompoundButton) main.findViewById(R.id.btnToggleInternetSwitch)).isChecked());
        assertFalse(UserPrefs.isInternetKillSwitch(main));

        ShadowActivity shadow = shadowOf(main);
        // Intents started during launch are drained so each later getNextStartedActivity returns
        // the one the preceding click fired.
        while (shadow.getNextStartedActivity() != null) { /* drop the start's own intents */ }
        // Each group row is clicked before the rows under it, as a user would do it.
        click(main, R.id.layout_legal);
        click(main, R.id.layout_privacy_policy);
        assertEquals(Constants.PRIVACY_POLICY_URL, shadow.getNextStartedActivity().getDataString());
        click(main, R.id.layout_terms_of_service);
        assertEquals(Constants.TERMS_CONDITIONS_URL, shadow.getNextStartedActivity().getDataString());
        click(main, R.id.layout_app);
        click(main, R.id.layout_share_app);
        // Share and support go through a chooser; chosen() checks that and unwraps the intent
        // inside it.
        Intent share = chosen(shadow.getNextStartedActivity());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains(Constants.STORE_URL));
        click(main, R.id.layout_support);
        click(main, R.id.layout_help_and_support);
        Intent mail = chosen(shadow.getNextStartedActivity());
        // The support mail is addressed to the Gmail package, with the support address as its only
        // recipient.
        assertEquals("com.google.android.gm", mail.getPackage());
        assertArrayEquals(new String[]{main.getString(R.string.support_cloakedprivacy_com)},
                mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
        // The version row shows the version label followed by "1.2.5".
        assertEquals(main.getString(R.string.version) + "1.2.5",
                ((TextView) main.findViewById(R.id.tvVerson)).getText().toString());
    }

    @Test
    public void paidTilesAskForSignInAndSubscribingReachesTheStoreButStaysUnpaid() throws Exception {
        MainActivity main = launch();
        openPlans(main);
        tap(main.findViewById(R.id.tv_subscribe_secure)); // where a person reads "Subscribe" on the tile
        // The tap is made while signed out, so it leads to the sign-in prompt answered here.
        answerSignIn(main, "j17@example.test", "Ed Fox");
        until(() -> UserPrefs.isLoggedInUser(main));
        settle(5);
        // Logs are cleared so that the BillingClient check below only sees what the Platinum tap
        // produced.
        ShadowLog.clear();
        tap(main.findViewById(R.id.tv_subscribe_platinum));
        settle(10);
        // Billing was reached, but no purchase completes here: the user stays unpaid, no plan is
        // posted, and the tile still reads Subscribe.
        assertFalse(ShadowLog.getLogsForTag("BillingClient").isEmpty());
        assertFalse(UserPrefs.isPremiumMember(main));
        assertTrue(requests(0, "set/payment/plan").isEmpty());
        assertEquals(main.getString(R.string.subscribe),
                ((TextView) main.findViewById(R.id.tv_subscribe_platinum)).getText().toString());
    }

    @Test
    public void paidPlanOnTheServerShowsActiveAndAnExpiredOneDowngradesOnTheDashboard() throws Exception {
        MainActivity main = launch();
        String email = "j17-paid@example.test";
        // The plan is recorded on the server before the app signs in, so the login reply already
        // carries it.
        long expiry = System.currentTimeMillis() + 30 * DAY;
        recordPlan(email, Constants.UUId, expiry);
        openPlans(main);
        click(main, R.id.linearlayout_secure);
        answerSignIn(main, email, "Flo Gee");
        // Waits for premium, then checks that the Secure tile's label changed to Subscribed.
        until(() -> UserPrefs.isPremiumMember(main));
        assertEquals(main.getString(R.string.subscribed),
                ((TextView) main.findViewById(R.id.tv_subscribe_secure)).getText().toString());
        main.onBackPressed();
        settle(3);
        List<String> account = texts(main.getWindow().getDecorView());
        // The Account screen shows the expiry as expiry_on followed by date(expiry), in MM-dd-yyyy
        // form in UTC.
        assertTrue(account.toString(), account.contains(main.getString(R.string.expiry_on) + date(expiry)));
        tab(main, R.string.home);
        // Opening the Home tab makes the app fetch the plan. After that fetch the user must still
        // be premium.
        until(() -> !requests(0, "get/payment/plan").isEmpty());
        settle(5);
        assertTrue(UserPrefs.isPremiumMember(main));

        // Overwriting the plan with an expiry one day in the past, then moving Account to Home,
        // makes the next fetch downgrade the user. The app shows the expired toast and clears the
        // plan name to "".
        recordPlan(email, Constants.UUId, System.currentTimeMillis() - DAY);
        tab(main, R.string.account);
        tab(main, R.string.home);
        until(() -> !UserPrefs.isPremiumMember(main));
        assertEquals(main.getString(R.string.expired_subscription), ShadowToast.getTextOfLatestToast());
        assertEquals("", UserPrefs.getPlanName(main));
    }

    @Test
    public void faqsListShowsItsEightQuestionsEachTimeItsViewIsShown() throws Exception {
        MainActivity main = launch();
        tab(main, R.string.account);
        click(main, R.id.layout_support);
        click(main, R.id.layout_faqs);
        until(() -> destination(main) == R.id.FAQsFragment);
        // The FAQ list has eight entries, and the first question is visible on screen.
        assertEquals(8, faqRows(main));
        assertTrue(texts(main.findViewById(R.id.rv_faqs)).contains(main.getString(R.string.faqQUESTION_1)));
        // Another screen on top (as the reconnect dialog's Premium button opens the plans), then back.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.allPlanFragment);
        settle(3);
        main.onBackPressed();
        settle(3);
        // After going back, the FAQ view is rebuilt. It must again hold exactly eight rows,
        // neither empty nor doubled.
        assertEquals(R.id.FAQsFragment, destination(main));
        assertEquals(8, faqRows(main));
    }

    // ------------------------------------------------------------------ rules

    /** The login reply's plan: active makes the user premium with its expiry; paid but expired only warns. */
    @Test
    public void loginReplyAppliesAnActivePlanAndWarnsOfAnExpiredOne() throws Exception {
        MainActivity main = launch();
        long expiry = System.currentTimeMillis() + 30 * DAY;
        recordPlan("rules-active@example.test", Constants.UUId, expiry);
        signIn(main, "rules-active@example.test", "Gil Ho");
        // The plan recorded before sign-in makes the user premium. The screen must show the
        // active-plan text and the same expiry string that date() builds.
        assertTrue(UserPrefs.isPremiumMember(main));
        List<String> shown = texts(main.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains(main.getString(R.string.secure_plan_is_active))
                && shown.contains(main.getString(R.string.expiry_on) + date(expiry)));

        // A second account, whose plan expired a day ago, signs in on the same device after
        // sign-out. It stays unpaid and triggers the expired toast.
        signOut(main);
        until(() -> !UserPrefs.isLoggedInUser(main));
        recordPlan("rules-expired@example.test", Constants.UUId, System.currentTimeMillis() - DAY);
        signIn(main, "rules-expired@example.test", "Ida Jo");
        assertFalse(UserPrefs.isPremiumMember(main));
        assertEquals(main.getString(R.string.expired_subscription), ShadowToast.getTextOfLatestToast());
    }

    /** 409 on a sign-in started on the plans screen: the device dialog removes the devices and the plans screen signs in again. */
    @Test
    public void deviceLimitOnASignInFromThePlansScreenSignsInAgainThere() throws Exception {
        String email = "rules-409@example.test";
        // Two other devices fill the account as in the device-limit test above, but here the
        // sign-in starts from the plans screen.
        login(email, "rules-409-phone-1");
        login(email, "rules-409-phone-2");
        MainActivity main = launch();
        click(main, R.id.layout_premium);
        until(() -> destination(main) == R.id.allPlanFragment);
        click(main, R.id.linearlayout_secure);
        answerSignIn(main, email, "Max No");
        until(() -> dialog(R.id.tvTitle) != null);
        dialog(R.id.tvTitle).findViewById(R.id.tvSubmit).performClick();
        answerSignIn(main, email, "Max No");
        until(() -> UserPrefs.isLoggedInUser(main));
        // After the second prompt the app stays on the plans screen instead of moving elsewhere,
        // and it stores the server's id for this device.
        assertEquals(R.id.allPlanFragment, destination(main));
        assertEquals(login(email, Constants.UUId), UserPrefs.getUserId(main));
    }

    /** Code 4 (no server): sign-in shows the error and signs nobody in; sign-out keeps the session. */
    @Test
    public void withNoServerSignInFailsAndSignOutKeepsTheSession() throws Exception {
        MainActivity main = launch();
        // The working backend address is kept so it can be put back; the property is shared by
        // every test in this JVM.
        String serverUrl = server().baseUrl();
        try {
            // Points the app at a loopback address where no server answers, so every request from
            // here on fails.
            System.setProperty("cloakedprivacy.server", "http://127.0.0.1:9");
            tab(main, R.string.account);
            click(main, R.id.layout_google_login);
            answerSignIn(main, "rules-offline@example.test", "Kai Lu");
            // The failed sign-in is detected by the error toast; nobody may be signed in after it.
            until(() -> main.getString(R.string.error_text).equals(ShadowToast.getTextOfLatestToast()));
            assertFalse(UserPrefs.isLoggedInUser(main));

            // The real server is restored only for this sign-in. It is pointed away again before
            // sign-out, so the logout request fails and the session must survive it.
            System.setProperty("cloakedprivacy.server", serverUrl);
            signIn(main, "rules-offline@example.test", "Kai Lu");
            System.setProperty("cloakedprivacy.server", "http://127.0.0.1:9");
            signOut(main);
            settle(20);
            assertTrue(UserPrefs.isLoggedInUser(main));
        } finally {
            // The finally block restores the address even when an assertion fails, so later tests
            // still reach the backend.
            System.setProperty("cloakedprivacy.server", serverUrl);
        }
    }

    /** A sign-in from the plans screen with the tunnel up stops the tunnel and keeps the user signed in. */
    @Test
    public void signInFromThePlansScreenWithTheTunnelUpDoesNotLogOut() throws Exception {
        // The notification permission is granted up front, so connecting does not stop at a
        // permission request.
        shadowOf((Application) ApplicationProvider.getApplicationContext())
                .grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        MainActivity main = launch();
        connectTunnel(main);
        // Requests are counted only from after the tunnel is up.
        int from = server().requestLog().size();
        openPlans(main);
        click(main, R.id.linearlayout_secure);
        answerSignIn(main, "rules-tunnel@example.test", "Lea Mo");
        // Waits until the user is signed in and a disconnect request has gone out, whichever of
        // the two comes first.
        until(() -> UserPrefs.isLoggedInUser(main) && !requests(from, "disconnect/server").isEmpty());
        settle(10);
        // No logout request went out: the tunnel was stopped, but the session was kept.
        assertTrue(requests(from, "logout").isEmpty());
        assertTrue(UserPrefs.isLoggedInUser(main));
        assertFalse(UserPrefs.isTunnelActive(main));
    }

    /** The logout reply arriving after the Account tab was left does not crash the app. */
    @Test
    public void leavingTheAccountTabBeforeTheLogoutReplyKeepsTheAppRunning() throws Exception {
        MainActivity main = launch();
        signIn(main, "rules-signout-leave@example.test", "Quin Ra");
        int from = server().requestLog().size();
        click(main, R.id.layout_account_manager);
        click(main, R.id.layout_signout);
        // The nav host's child fragment manager holds the screens, and its primary navigation
        // fragment is the screen being shown.
        androidx.fragment.app.FragmentManager screens = main.getSupportFragmentManager()
                .findFragmentById(R.id.nav_host_fragment).getChildFragmentManager();
        androidx.fragment.app.Fragment account = screens.getPrimaryNavigationFragment();
        assertTrue(String.valueOf(account), account instanceof apps.cloakedprivacy.com.ui.fragments.AccountFragment);
        dialog(R.id.tvSubmit).findViewById(R.id.tvSubmit).performClick();
        // Taps the Home tab the same way tab() does, but without settling, so the logout reply
        // cannot arrive before the tab changes.
        ArrayList<View> home = new ArrayList<>();
        main.findViewById(R.id.bottom_nav).findViewsWithText(home, main.getString(R.string.home), View.FIND_VIEWS_WITH_TEXT);
        ((View) home.get(0).getParent()).performClick();
        screens.executePendingTransactions(); // the tab is left before the reply comes back
        // The Account screen is already detached when the reply is handled.
        assertFalse(account.isAdded());
        until(() -> !requests(from, "logout").isEmpty());
        settle(10);
        // After the reply the app is still on the dashboard, so handling it did not crash the app
        // or navigate away.
        assertEquals(R.id.dashboardFragment, destination(main));
    }

    // ------------------------------------------------------------------ helpers

    private static void signIn(MainActivity main, String email, String name) throws Exception {
        // Starts from the Account tab, whatever screen is showing, and settles after sign-in so
        // the tab has time to show the account.
        tab(main, R.string.account);
        click(main, R.id.layout_google_login);
        answerSignIn(main, email, name);
        until(() -> UserPrefs.isLoggedInUser(main));
        settle(5);
    }

    private static void signOut(MainActivity main) throws Exception {
        // Signs out through the account manager and the confirm dialog. It does not wait for the
        // result, so callers wait on UserPrefs themselves.
        click(main, R.id.layout_account_manager);
        click(main, R.id.layout_signout);
        dialog(R.id.tvSubmit).findViewById(R.id.tvSubmit).performClick();
        settle(3);
    }

    private static void openPlans(MainActivity main) throws Exception {
        tab(main, R.string.account);
        click(main, R.id.layout_premium);
        // Waits for the plans destination, then settles so the tiles are laid out before they are
        // clicked.
        until(() -> destination(main) == R.id.allPlanFragment);
        settle(2);
    }

    /** Connects as a free user from the Dashboard (notifications allowed; the host grants the VPN consent). */
    private static void connectTunnel(MainActivity main) throws Exception {
        // Taps Connect and confirms the dialog that follows.
        click(main, R.id.btnConnect);
        dialog(R.id.tvSubmit).findViewById(R.id.tvSubmit).performClick();
        // A one-element array lets the lambda passed to until() keep the intent it finds, since
        // Java lambdas cannot assign to captured locals.
        ShadowActivity.IntentForResult[] consent = new ShadowActivity.IntentForResult[1];
        // Takes the activity started for result with request code 10002 and answers it with
        // RESULT_OK below.
        until(() -> (consent[0] = shadowOf(main).getNextStartedActivityForResult()) != null && consent[0].requestCode == 10002);
        // A null prepare result makes VpnService.prepare report that no further consent is needed.
        ShadowVpnService.setPrepareResult(null);
        shadowOf(main).receiveResult(consent[0].intent, Activity.RESULT_OK, null);
        until(() -> UserPrefs.isTunnelActive(main));
        settle(15); // the Dashboard's one-second progress dialog after connecting
    }

    /** An expiry as the app shows it. */
    private static String date(long expiry) {
        // Formats the expiry as MM-dd-yyyy in UTC; the assertions compare this string with what
        // the app shows.
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("MM-dd-yyyy");
        format.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
        return format.format(new java.util.Date(expiry));
    }

    private static int faqRows(MainActivity main) {
        // Counts the adapter's items rather than the row views on screen.
        return ((RecyclerView) main.findViewById(R.id.rv_faqs)).getAdapter().getItemCount();
    }

    private static Intent chosen(Intent chooser) {
        // Fails unless the intent is a chooser, then returns the intent wrapped inside it.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    private static void click(MainActivity main, int id) throws InterruptedException {
        // Every click is followed by a settle, so the next lookup sees the screen the click
        // produced.
        main.findViewById(id).performClick();
        settle(3);
    }

    private static void tab(MainActivity main, int label) throws InterruptedException {
        ArrayList<View> found = new ArrayList<>();
        // The matched view is the label inside a bottom-nav item, and its parent is the item that
        // handles the click. get(0) throws if no tab has that label.
        main.findViewById(R.id.bottom_nav).findViewsWithText(found, main.getString(label), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        settle(5);
    }

    /** The newest showing dialog holding this view. */
    private static Dialog dialog(int viewId) {
        // Scans from the newest shown dialog backward and skips dismissed ones. Returning null
        // when no dialog matches lets until() conditions poll this method.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (shown.get(i).isShowing() && shown.get(i).findViewById(viewId) != null) return shown.get(i);
        }
        return null;
    }

    /** This device's requests to one backend path, from the given index of the server's log. */
    private static List<String> requests(int from, String path) {
        List<String> log;
        try {
            // The IOException is rethrown unchecked so that requests() can be called inside
            // until() lambdas.
            log = server().requestLog();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        // The trailing space after the path stops prefixes from matching. For example, path
        // "login" matches "POST /login ..." but not "POST /login/x ...". The uuid check keeps only
        // this device's requests.
        return log.subList(from, log.size()).stream()
                .filter(r -> r.startsWith("POST /" + path + " ") && r.contains(Constants.UUId))
                .collect(Collectors.toList());
    }

    /** Signs the account in on another device (or this one) as the server sees it; its user id. */
    private static String login(String email, String uuid) throws IOException {
        // Posts email and uuid to the backend's login and returns message.user_id from the reply.
        // With another uuid, this takes up one of the account's device slots.
        JsonObject body = new JsonObject();
        body.addProperty("email", email);
        body.addProperty("uuid", uuid);
        return TestApp.post("login", body).getAsJsonObject("message").get("user_id").getAsString();
    }

    /** Test code only: records a paid plan for the account, as a purchase would. */
    private static void recordPlan(String email, String uuid, long expiry) throws IOException {
        // The plan is marked paid and active. Whether the app treats it as live or expired then
        // depends on expiry_date, given in milliseconds.
        JsonObject payment = new JsonObject();
        payment.addProperty("is_paid", true);
        payment.addProperty("is_plan_active", true);
        payment.addProperty("plan", Constants.SEMI_ANNUALLAY);
        payment.addProperty("expiry_date", expiry);
        JsonObject body = new JsonObject();
        body.addProperty("uuid", uuid);
        // The user id comes from login(), so recording a plan also signs the email in for that
        // uuid on the server.
        body.addProperty("user_id", login(email, uuid));
        body.add("payment", payment);
        TestApp.post("set/payment/plan", body);
    }
}
