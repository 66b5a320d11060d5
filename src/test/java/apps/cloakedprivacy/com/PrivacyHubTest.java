/*
 * Robolectric tests that drive the privacy hub screens against the test server reached through the
 * TestApp helpers. Each test signs a user in through the main screen, or stays signed out, opens
 * the hub, clicks views and follows each started activity into its child screen and back. It then
 * checks toasts, dialogs, the static selection lists in Constants, the local persons table and the
 * server's request log. The selection lists and DataBrokerEmailParser.dataBrokers are static, so
 * they carry over between screens. The helpers call settle or until after each step, so that
 * background loading can finish before the next assertion.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.answerSignIn;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.post;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;
import apps.cloakedprivacy.com.EmailService.DatabaseClient;
import apps.cloakedprivacy.com.NotificationService.FCM.MyFCMListenerService;
import apps.cloakedprivacy.com.Network.Parser.DataBrokerEmailParser;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.ui.activities.ActivityEmailStatus;
import apps.cloakedprivacy.com.ui.activities.Constants;
import apps.cloakedprivacy.com.ui.activities.EmailDeliveryStatusActivity;
import apps.cloakedprivacy.com.ui.activities.EmailPreviewActivity;
import apps.cloakedprivacy.com.ui.activities.PrivacyHubActivity;
import apps.cloakedprivacy.com.ui.activities.SendEmailActivity;
import apps.cloakedprivacy.com.ui.activities.UserBrokerProfileActivity;
import apps.cloakedprivacy.com.ui.activities.UserConsentActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J33-J36 Privacy Hub (brokers, details, preview, Gmail, sending, delivery status), J37 push messages. */
@RunWith(RobolectricTestRunner.class)
public class PrivacyHubTest {
    /**
     * Exact toast text expected when a signed-out user taps a premium option; it has to match the
     * app's message character for character.
     */
    private static final String LOGIN_NEEDED = "You must logged in before continue";

    @Test
    public void brokersLoadSelectAllChooseOneByOneAndConsent() throws Exception {
        signedIn("hub-j33@mail.example", true);
        ActivityController<PrivacyHubActivity> hub = openHub();
        click(hub.get(), R.id.llSelectAll);
        // 20 is the broker count that openHub waits for, so select-all picks every loaded broker.
        assertEquals(20, Constants.brokerEmailList.size());
        assertEquals(20, Constants.brokerEmailObjList.size());
        assertEquals("20 brokers are selected", text(hub.get(), R.id.tvSelectedDataBrokers));
        click(hub.get(), R.id.llSelectAll);
        assertTrue(Constants.brokerEmailList.isEmpty() && Constants.brokerEmailObjList.isEmpty());

        click(hub.get(), R.id.llLetMeChose);
        ActivityController<SendEmailActivity> choose = into(hub, SendEmailActivity.class);
        RecyclerView rv = choose.get().findViewById(R.id.rvEmails);
        // Rows must be bound before tapping, because findViewHolderForAdapterPosition returns null
        // for a position that has not been laid out.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 20);
        settle(2);
        tapRow(rv, 0);
        tapRow(rv, 0); // a change of mind: off, then on again
        tapRow(rv, 0);
        // Three taps on the same row net one selection, so the counter reads "(1)".
        assertEquals("(1)", text(choose.get(), R.id.tvSendNumber));
        ((EditText) choose.get().findViewById(R.id.searchViewDataBroker)).setText("Tenant");
        // The search leaves a single row, so position 0 now holds the matching broker rather than
        // the first broker of the full list.
        until(() -> rv.getAdapter().getItemCount() == 1);
        settle(2);
        tapRow(rv, 0);
        assertEquals("(2)", text(choose.get(), R.id.tvSendNumber));
        // The order follows the taps: the first broker of the full list, then the one found by the
        // search.
        assertEquals(List.of("privacy@peoplefinderhub.example", "privacy@tenantverify.example"), Constants.brokerEmailList);
        assertEquals(2, Constants.brokerEmailObjList.size());
        // back() below asserts that this screen is finishing, so the top-bar click has to close
        // it.
        click(choose.get(), R.id.top_bar);
        back(choose, hub);
        // The hub's wording for a hand-picked selection ("data brokers") differs from the
        // select-all wording checked earlier.
        assertEquals("2 data brokers are selected", text(hub.get(), R.id.tvSelectedDataBrokers));

        // The consent screen is built on its own rather than reached from the hub.
        Activity consent = Robolectric.buildActivity(UserConsentActivity.class).setup().get();
        click(consent, R.id.agree_btn);
        assertEquals(consent.getString(R.string.error_text_terms_condotions), ShadowToast.getTextOfLatestToast());
        // getNextStartedActivity consumes the intent it returns, so null here shows that the
        // refused agree click started nothing.
        assertNull(shadowOf(consent).getNextStartedActivity());
        ((CheckBox) consent.findViewById(R.id.userConsent_cb1)).setChecked(true);
        click(consent, R.id.agree_btn);
        assertEquals(SendEmailActivity.class.getName(), shadowOf(consent).getNextStartedActivity().getComponent().getClassName());
        assertTrue(UserPrefs.isTermsAndConditionStatus(consent) && consent.isFinishing());
    }

    @Test
    public void gmailDetailsSavedAndPrefilledAndPreviewEdited() throws Exception {
        signedIn("hub-j34@mail.example", true);
        // Empties the persons table so that persons() sees only the row this test saves.
        clearPersons();
        ActivityController<PrivacyHubActivity> hub = openHub();
        click(hub.get(), R.id.llConnectGmail);
        answerSignIn(hub.get(), "sender.j34@gmail.example", "Sam Sender");
        settle(2);
        assertEquals("Successfully authenticated!", ShadowToast.getTextOfLatestToast());
        assertEquals("sender.j34@gmail.example", UserPrefs.getSendingEmail(hub.get()));

        click(hub.get(), R.id.llSelectAll);
        click(hub.get(), R.id.llEnterDetails);
        ActivityController<UserBrokerProfileActivity> details = into(hub, UserBrokerProfileActivity.class);
        assertEquals("sender.j34@gmail.example", text(details.get(), R.id.etEmail));
        // Passing null as the email keeps the prefilled sender address, because fill skips null
        // values.
        fill(details.get(), "Sam", "Sender", null, "US", "Austin", "TX", "73301");
        click(details.get(), R.id.btnSave);
        until(() -> details.get().isFinishing());
        back(details, hub);
        // persons() leaves out city and zip, so "Austin" and "73301" are only checked later, on
        // the reopened form.
        assertEquals(List.of("Sam Sender sender.j34@gmail.example US TX"), persons());

        click(hub.get(), R.id.llEnterDetails);
        ActivityController<UserBrokerProfileActivity> again = into(hub, UserBrokerProfileActivity.class);
        assertEquals(List.of("Sam", "Sender", "sender.j34@gmail.example", "US", "Austin", "TX", "73301"), fields(again.get()));
        // Leaves the form without saving and tears it down by hand, then resumes the hub and lets
        // it refresh before the preview is opened.
        again.get().onBackPressed();
        again.pause().stop().destroy();
        hub.resume();
        settle(5);

        click(hub.get(), R.id.llPreviewEmail);
        ActivityController<EmailPreviewActivity> preview = into(hub, EmailPreviewActivity.class);
        EditText body = preview.get().findViewById(R.id.textPreview);
        assertEquals("Please delete all personal information you hold about me and confirm the deletion.", body.getText().toString());
        body.setText("Please erase every record about Sam Sender.");
        click(preview.get(), R.id.llDone);
        // The edited body lands in the static Constants.emailSubject, which is what the assertion
        // reads.
        assertEquals("Please erase every record about Sam Sender.", Constants.emailSubject);
        assertTrue(preview.get().isFinishing());
    }

    @Test
    public void sendQueuesRemovalMailsForTheSelectionWithTheSavedDetails() throws Exception {
        String userId = signedIn("hub-j35@mail.example", true);
        clearPersons();
        ActivityController<PrivacyHubActivity> hub = openHub();
        click(hub.get(), R.id.llEnterDetails);
        ActivityController<UserBrokerProfileActivity> details = into(hub, UserBrokerProfileActivity.class);
        // Empty city and zip are accepted here because a state is given; the validation test shows
        // a missing state being refused.
        fill(details.get(), "Ada", "Lovell", "ada.j35@mail.example", "UK", "", "Kent", "");
        click(details.get(), R.id.btnSave);
        until(() -> details.get().isFinishing());
        back(details, hub);
        click(hub.get(), R.id.llSelectAll);
        click(hub.get(), R.id.llSendEmail);
        // The latest dialog is the send confirmation; its tvSubmit view confirms the send.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSubmit).performClick();
        until(() -> hub.get().isFinishing());
        assertEquals("Data deletion request emails have been queued for sending.", ShadowToast.getTextOfLatestToast());
        hub.pause().stop().destroy();
        // The hub is destroyed first, then the test waits so the queued send can reach the server
        // before its log is read.
        settle(5);

        // reduce((a, b) -> b) keeps the last matching log entry, and get() fails the test if no
        // send request was logged at all.
        String sent = server().requestLog().stream().filter(r -> r.contains("/ms/send/user/email")).reduce((a, b) -> b).get();
        assertTrue(sent, sent.contains("\"sender_email\":\"ada.j35@mail.example\"") && sent.contains("\"first_name\":\"Ada\"")
                && sent.contains("\"last_name\":\"Lovell\"") && sent.contains(userId));
        // Page 1 with size 50 fits all 20 queued mails in one response.
        JsonObject stats = stats(userId, 1, 50);
        assertEquals(20, stats.get("count").getAsInt());
        Set<String> to = new HashSet<>();
        stats.getAsJsonArray("data").forEach(e -> to.add(e.getAsJsonObject().get("email").getAsString()));
        // The sets ignore order and collapse duplicates, so duplicates are caught only by the
        // count of 20 checked above.
        assertEquals(new HashSet<>(brokerEmails()), to);
        assertEquals("details are not kept when 'save my details' is off", List.of(), persons());
    }

    @Test
    public void deliveryStatusListsQueuedMailsWithTheirTimelines() throws Exception {
        String userId = signedIn("hub-j36@mail.example", true);
        queue(userId, 3);
        ActivityController<PrivacyHubActivity> hub = openHub();
        click(hub.get(), R.id.tvStatus);
        ActivityController<EmailDeliveryStatusActivity> status = into(hub, EmailDeliveryStatusActivity.class);
        RecyclerView rv = status.get().findViewById(R.id.rvStatusEmail);
        until(() -> rv.getAdapter().getItemCount() == 3);
        settle(2);
        List<String> row = TestApp.texts(rv.getChildAt(0));
        // With the brokers queued in server order, row 0 shows the first broker's status, name and
        // address.
        assertTrue(row.toString(), row.contains("Queued") && row.contains("PeopleFinderHub") && row.contains("privacy@peoplefinderhub.example"));
        RecyclerView timeline = rv.getChildAt(0).findViewById(R.id.rvTimelines);
        assertFalse(timeline.isShown());
        rv.getChildAt(0).findViewById(R.id.cvParent).performClick();
        settle(2);
        assertTrue(timeline.isShown());
        assertTrue(TestApp.texts(timeline).toString(), TestApp.texts(timeline).contains("Queued"));
        // The timestamp must be two digits, two digits, four digits, then a 12-hour time with an
        // AM or PM suffix.
        assertTrue("the time says AM or PM: " + TestApp.texts(timeline), TestApp.texts(timeline).stream()
                .anyMatch(t -> t.matches("\\d\\d/\\d\\d/\\d{4} \\d\\d:\\d\\d:\\d\\d [AP]M")));

        // This status screen opens with no data at all; the test only checks that it stays open
        // and has a content view.
        Activity empty = Robolectric.buildActivity(ActivityEmailStatus.class).setup().get();
        assertFalse(empty.isFinishing());
        assertNotNull(empty.findViewById(android.R.id.content));
    }

    @Test
    public void pushMessageShowsItsNotificationAndNewTokenGoesWithTheNextLogin() throws Exception {
        MyFCMListenerService fcm = Robolectric.buildService(MyFCMListenerService.class).create().get();
        fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").addData("body", "time").build());
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(nm).getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(fcm.getString(R.string.your_connection_time_is_about_to_finish),
                shadowOf(shown.get(0)).getContentText());
        fcm.onMessageReceived(new RemoteMessage.Builder("sender@fcm.example").addData("data", "x").build());
        // The count stays at one, so the second message added no notification.
        assertEquals("a message without a body shows nothing new", 1, shadowOf(nm).getAllNotifications().size());

        fcm.onNewToken("fcm-token-j37");
        // paid is false, so the test posts no login of its own, and the matching log entry can
        // only come from the app's own sign-in.
        signedIn("hub-j37@mail.example", false);
        // The space after "/login" keeps this match from catching other paths that begin with
        // /login.
        assertTrue(server().requestLog().stream().anyMatch(r -> r.contains("/login ") && r.contains("hub-j37@mail.example")
                && r.contains("\"device_token\":\"fcm-token-j37\"")));
    }

    @Test
    public void premiumFeaturesAskSignedOutAndFreeUsersFirst() throws Exception {
        MainActivity main = launch();
        ActivityController<PrivacyHubActivity> hub = openHub();
        for (int id : new int[]{R.id.llSelectAll, R.id.llEnterDetails, R.id.llConnectGmail}) {
            // The toast is cleared before each click so a stale toast from the previous option
            // cannot pass the check.
            ShadowToast.reset();
            click(hub.get(), id);
            assertEquals(LOGIN_NEEDED, ShadowToast.getTextOfLatestToast());
        }
        hub.pause().stop().destroy();

        // Signs in on the already running main screen instead of launching it again.
        signedIn(main, "hub-free@mail.example", false);
        hub = openHub();
        for (int id : new int[]{R.id.llSelectAll, R.id.llEnterDetails, R.id.llLetMeChose}) {
            // Cleared so that getLatestDialog returns the dialog raised by this click.
            ShadowDialog.reset();
            click(hub.get(), id);
            Dialog offer = ShadowDialog.getLatestDialog();
            assertTrue(offer.isShowing());
            assertEquals(hub.get().getString(R.string.subscribe), ((TextView) offer.findViewById(R.id.tvSubmit)).getText().toString());
            offer.findViewById(R.id.tvCancel).performClick();
        }
        assertTrue(Constants.brokerEmailList.isEmpty());
        assertNull(shadowOf(hub.get()).getNextStartedActivity());
        assertFalse(hub.get().findViewById(R.id.llSendEmail).isEnabled());
        assertFalse(hub.get().findViewById(R.id.llPreviewEmail).isEnabled());
    }

    @Test
    public void detailsAreRefusedUntilNamesAValidEmailCountryAndStateAreGiven() throws Exception {
        clearPersons();
        Activity details = Robolectric.buildActivity(UserBrokerProfileActivity.class).setup().get();
        settle(3);
        click(details, R.id.btnSave);
        assertNotNull(((EditText) details.findViewById(R.id.etFirstname)).getError());
        // Empty strings overwrite fields, unlike null; only the email is malformed here.
        fill(details, "Bo", "Brand", "not-an-email", "", "", "", "");
        click(details, R.id.btnSave);
        assertEquals("Enter valid email", ShadowToast.getTextOfLatestToast());
        fill(details, "Bo", "Brand", "bo@mail.example", "NL", "", "", "");
        click(details, R.id.btnSave);
        assertNotNull(((EditText) details.findViewById(R.id.etState)).getError());
        // Waits before checking, so a delayed finish or save would be caught.
        settle(3);
        assertFalse(details.isFinishing());
        assertEquals(List.of(), persons());
    }

    @Test
    public void statusPagesWithoutRepeatsStopsAtTheEndAndFilters() throws Exception {
        String userId = signedIn("hub-pages@mail.example", true);
        queue(userId, 20);
        // queue() sleeps after each batch, so these 5 carry a later queue time than the 20.
        queue(userId, 5);
        Activity status = Robolectric.buildActivity(EmailDeliveryStatusActivity.class).setup().get();
        RecyclerView rv = status.findViewById(R.id.rvStatusEmail);
        // The first page holds 10 of the 25 queued mails.
        until(() -> rv.getAdapter().getItemCount() == 10);
        // Scrolling to the last bound row loads the next page: 10 grows to 20, then to 25, where
        // the last page holds only 5.
        for (int expected : new int[]{20, 25}) {
            rv.scrollToPosition(rv.getAdapter().getItemCount() - 1);
            until(() -> rv.getAdapter().getItemCount() == expected);
            settle(3);
        }
        // Snapshot of the stats request count before scrolling over rows that are already loaded.
        long asked = statsRequests();
        rv.scrollToPosition(0);
        settle(3);
        rv.scrollToPosition(24);
        settle(10);
        // Scrolling to the top and back to row 24 must not ask for a page past the end.
        assertEquals("no request past the last page", asked, statsRequests());

        List<String> rows = new ArrayList<>();
        // Each position is scrolled to first so that its view holder is bound before it is read.
        for (int i = 0; i < 25; i++) {
            rv.scrollToPosition(i);
            settle(1);
            rows.add(((TextView) rv.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tvEmail)).getText().toString());
        }
        // 5 plus 20 gives 25 entries, matching the list length.
        List<String> expected = new ArrayList<>(brokerEmails().subList(0, 5));
        expected.addAll(brokerEmails());
        assertEquals("the newest batch of 5 first, then the 20, each once", expected, rows);

        status.findViewById(R.id.tv_fav_btn).performClick();
        settle(2);
        assertEquals("Delivered: none yet", 0, rv.getAdapter().getItemCount());
        status.findViewById(R.id.tv_all_btn).performClick();
        settle(2);
        assertEquals("Queued", 25, rv.getAdapter().getItemCount());
        // Switches away to the delivered filter before choosing "all", so the last count comes
        // from the "all" button.
        status.findViewById(R.id.tv_fav_btn).performClick();
        status.findViewById(R.id.tv_trending_btn).performClick();
        settle(2);
        assertEquals("All", 25, rv.getAdapter().getItemCount());
    }

    // ---------------------------------------------------------------- helpers

    /** Launches the app and signs in through the Account tab; a paid plan is first recorded on the server by test code. */
    private static String signedIn(String email, boolean paid) throws Exception {
        // Uses a fresh launch of the main screen.
        return signedIn(launch(), email, paid);
    }

    /**
     * For a paid user, a plan is first recorded on the server, then the user signs in through the
     * Account tab. The method waits until preferences show the user signed in with the expected
     * premium flag, and returns the stored user id.
     */
    private static String signedIn(MainActivity main, String email, boolean paid) throws Exception {
        if (paid) {
            JsonObject login = new JsonObject();
            login.addProperty("email", email);
            // Sends the app's own Constants.UUId, so the test's login and the app's login carry
            // the same device id.
            login.addProperty("uuid", Constants.UUId);
            String userId = post("login", login).getAsJsonObject("message").get("user_id").getAsString();
            JsonObject payment = new JsonObject();
            payment.addProperty("is_paid", true);
            payment.addProperty("is_plan_active", true);
            payment.addProperty("plan", Constants.MONTHLY);
            // Expiry is 30 days ahead in milliseconds: 30*24*3600*1000 = 2,592,000,000. That is
            // above the int maximum, so the 30L literal keeps the product from overflowing.
            payment.addProperty("expiry_date", System.currentTimeMillis() + 30L * 24 * 3600 * 1000);
            JsonObject plan = new JsonObject();
            plan.addProperty("user_id", userId);
            plan.addProperty("uuid", Constants.UUId);
            plan.add("payment", payment);
            post("set/payment/plan", plan);
        }
        View bar = main.findViewById(R.id.bottom_nav);
        ArrayList<View> found = new ArrayList<>();
        bar.findViewsWithText(found, main.getString(R.string.account), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        settle(5);
        main.findViewById(R.id.layout_google_login).performClick();
        answerSignIn(main, email, "Hub Tester");
        // A free user must also be seen as non-premium, so the condition compares with paid
        // instead of just waiting for true.
        until(() -> UserPrefs.isLoggedInUser(main) && UserPrefs.isPremiumMember(main) == paid);
        settle(3);
        // Drops activities started during sign-in, so a later into() sees only what the test
        // itself triggers.
        shadowOf(main).clearNextStartedActivities();
        return UserPrefs.getUserId(main);
    }

    /**
     * Builds the hub through resume and waits until all 20 brokers are in the static list and no
     * progress dialog is showing.
     */
    private static ActivityController<PrivacyHubActivity> openHub() throws InterruptedException {
        ActivityController<PrivacyHubActivity> hub = Robolectric.buildActivity(PrivacyHubActivity.class).setup();
        until(() -> DataBrokerEmailParser.dataBrokers.size() == 20 && !hasProgress());
        settle(3);
        return hub;
    }

    /**
     * A showing dialog without a tvSubmit view counts as progress, so an open confirm or subscribe
     * dialog does not stall openHub.
     */
    private static boolean hasProgress() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() && d.findViewById(R.id.tvSubmit) == null;
    }

    /** Follows the screen the current one started, as the system would. */
    private static <T extends Activity> ActivityController<T> into(ActivityController<?> from, Class<T> cls) throws InterruptedException {
        // The intent is consumed and its target class checked. The parent is paused, and the child
        // is built from the same intent so that its extras arrive.
        Intent next = shadowOf(from.get()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(cls.getName(), next.getComponent().getClassName());
        from.pause();
        ActivityController<T> c = Robolectric.buildActivity(cls, next).setup();
        settle(5);
        return c;
    }

    /**
     * The child must already be finishing. It is destroyed, then the parent is resumed so that its
     * resume-time refresh runs.
     */
    private static void back(ActivityController<?> child, ActivityController<?> to) throws InterruptedException {
        assertTrue(child.get().isFinishing());
        child.pause().stop().destroy();
        to.resume();
        settle(5);
    }

    private static void click(Activity a, int id) throws InterruptedException {
        View v = a.findViewById(id);
        // checkedPerformClick returns true only when a click listener ran; the failure message
        // names the view's resource entry.
        assertTrue(a.getResources().getResourceEntryName(id) + " clickable", shadowOf(v).checkedPerformClick());
        settle(3);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void tapRow(RecyclerView rv, int position) throws InterruptedException {
        // Clicks the rlParent view of a bound row; an unbound position gives a null holder and the
        // test fails.
        rv.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rlParent).performClick();
        settle(2);
    }

    /**
     * Fills the seven form fields in a fixed order. A null value leaves a field as it is, while an
     * empty string clears it.
     */
    private static void fill(Activity a, String first, String last, String email, String country, String city, String state, String zip) {
        int[] ids = {R.id.etFirstname, R.id.etLastName, R.id.etEmail, R.id.etCountry, R.id.etCity, R.id.etState, R.id.etZip};
        String[] values = {first, last, email, country, city, state, zip};
        for (int i = 0; i < ids.length; i++) {
            if (values[i] != null) ((EditText) a.findViewById(ids[i])).setText(values[i]);
        }
    }

    /** The saved persons as "first last email country state". */
    private static List<String> persons() {
        List<String> out = new ArrayList<>();
        // Reads the persons table straight through the database's open helper; try-with-resources
        // closes the cursor.
        try (Cursor c = DatabaseClient.INSTANCE.getDatabase(ApplicationProvider.getApplicationContext()).getOpenHelper()
                .getReadableDatabase().query("SELECT firstName, lastName, emailAddress, country, state FROM persons")) {
            while (c.moveToNext()) {
                out.add(c.getString(0) + " " + c.getString(1) + " " + c.getString(2) + " " + c.getString(3) + " " + c.getString(4));
            }
        }
        return out;
    }

    private static void clearPersons() throws InterruptedException {
        // Clears every table on its own thread and joins it, so the clear has finished before the
        // test goes on.
        Thread t = new Thread(() -> DatabaseClient.INSTANCE.getDatabase(ApplicationProvider.getApplicationContext()).clearAllTables());
        t.start();
        t.join();
    }

    /** The server's brokers' addresses, in its order. */
    private static List<String> brokerEmails() throws Exception {
        List<String> out = new ArrayList<>();
        // Reads each broker's privacy_dept_contact_email in the order the server returns them.
        post("api/data", new JsonObject()).getAsJsonArray("data")
                .forEach(b -> out.add(b.getAsJsonObject().get("privacy_dept_contact_email").getAsString()));
        return out;
    }

    /**
     * Counts the stats requests logged so far by the server.
     */
    private static long statsRequests() throws Exception {
        return server().requestLog().stream().filter(r -> r.contains("/get/broker/mail/stats")).count();
    }

    private static List<String> fields(Activity a) {
        List<String> out = new ArrayList<>();
        // Same field order as fill, so the result can be compared with a list of expected values.
        for (int id : new int[]{R.id.etFirstname, R.id.etLastName, R.id.etEmail, R.id.etCountry, R.id.etCity, R.id.etState, R.id.etZip}) {
            out.add(text(a, id));
        }
        return out;
    }

    /** Queues the first n brokers' mails for this user on the server, as a send from the app does. */
    private static void queue(String userId, int n) throws Exception {
        JsonArray brokers = new JsonArray();
        for (String email : brokerEmails().subList(0, n)) {
            JsonObject o = new JsonObject();
            o.addProperty("email", email);
            brokers.add(o);
        }
        JsonObject b = new JsonObject();
        b.addProperty("user_id", userId);
        b.addProperty("sender_email", "queue@mail.example");
        b.add("brokers", brokers);
        post("ms/send/user/email", b);
        Thread.sleep(1100); // a later batch gets a later queue time
    }

    private static JsonObject stats(String userId, int page, int size) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("user_id", userId);
        b.addProperty("page", page);
        // The page size travels under the key "skip"; the returned "message" object holds "count"
        // and "data".
        b.addProperty("skip", size);
        return post("get/broker/mail/stats", b).getAsJsonObject("message");
    }
}
