/*
 * Exercises the Tools screens reached from the Resources tab: the news feed, the report form, the
 * blocked-URL check, security recommendations with their video, and a seek-bar demo screen. Most
 * tests launch the app, open the Tools tab, click an entry, then build the started screen from the
 * captured intent with Robolectric.buildActivity. They assert on views, toasts, started intents
 * and the JSON the server logged. The screens named ...Fragment are Activity subclasses here,
 * which is why they are built as activities. The helpers at the bottom read the request log and do
 * the shared navigation.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.destination;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;
import androidx.recyclerview.widget.RecyclerView;
import apps.cloakedprivacy.com.Utilities.utils.SemicircularProgressBar;
import apps.cloakedprivacy.com.ui.activities.Constants;
import apps.cloakedprivacy.com.ui.activities.VideoActivity;
import apps.cloakedprivacy.com.ui.fragments.BlockedURLFragment;
import apps.cloakedprivacy.com.ui.fragments.RSSFeedFragment;
import apps.cloakedprivacy.com.ui.fragments.SuggestionFragment;
import com.google.gson.JsonObject;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J29 news feed, J30 report form, J31 blocked-URL check, J32 security recommendations and video, J38 progress bar. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Test
    public void feedListsSearchesSortsAndOpensTheServersNews() throws Exception {
        // openFromTools has already checked that the Feeds entry started RSSFeedFragment before
        // building it.
        RSSFeedFragment feed = openFromTools(RSSFeedFragment.class, R.id.layout_feeds);
        RecyclerView rv = feed.findViewById(R.id.rv_feed);
        // The feed loads asynchronously, so the test settles until the adapter holds all eight
        // items.
        until(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == 8);
        settle(2);
        // The first bound row must show the title, a day-month-year date and a description whose
        // HTML paragraph tags have been stripped.
        List<String> row = TestApp.texts(rv.getChildAt(0));
        assertTrue(row.toString(), row.contains("Regional clinic network reports exposure of patient contact records"));
        assertTrue(row.toString(), row.contains("02 Jun 2025"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.startsWith("A regional clinic network said") && !t.contains("<p>")));

        ((EditText) feed.findViewById(R.id.searchViewRssFeed)).setText("RETAILER");
        // The upper-case query filters the list as typed, with no submit, and leaves exactly one
        // item.
        settle(2);
        assertEquals(1, rv.getAdapter().getItemCount());
        ((EditText) feed.findViewById(R.id.searchViewRssFeed)).setText("");
        // Clearing the query restores the full list, so the sort that follows runs on all eight
        // items.
        settle(2);

        feed.findViewById(R.id.llFilter).performClick();
        settle(2);
        // The filter button shows an AlertDialog sheet, fetched as the latest dialog Robolectric
        // recorded.
        AlertDialog sheet = (AlertDialog) ShadowDialog.getLatestDialog();
        // The sheet's option list is looked up by a literal numeric id rather than through an R
        // field.
        RecyclerView items = sheet.findViewById(2131362414);
        // Picking the first option, date ascending, both reorders the feed and dismisses the
        // sheet, which the next two assertions check.
        items.getChildAt(0).performClick(); // Date (Ascending)
        settle(2);
        assertFalse(sheet.isShowing());
        assertTrue(TestApp.texts(rv.getChildAt(0)).contains("Gaming forum database appears on hacking site"));

        // Clicking a row's card starts an ACTION_VIEW intent carrying that item's article link,
        // here the row now first after sorting.
        rv.getChildAt(0).findViewById(R.id.cvRoot).performClick();
        Intent open = shadowOf(feed).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://news.example/8/gaming-forum-database-appears-on-hacking/", open.getDataString());
    }

    @Test
    public void reportFormRefusesEmptySubjectAndSendsAFilledOne() throws Exception {
        // Reaches the form the way a user does: check a URL on the blocked-URL screen, then follow
        // its report row.
        SuggestionFragment form = openReportForm("free-prize-now.example");
        form.findViewById(R.id.btn_spam).performClick();
        ((EditText) form.findViewById(R.id.et_experience)).setText("Keeps sending me prize mails");
        // The first submit has a category and an experience but an empty subject.
        form.findViewById(R.id.btn_submit).performClick();
        settle(3);
        assertEquals(form.getString(R.string.please_enter_subject), ShadowToast.getTextOfLatestToast());
        // The empty subject blocks sending: only the toast appears, and no report naming the URL
        // reaches the server.
        assertFalse(requested("free-prize-now.example"));

        ((EditText) form.findViewById(R.id.et_subject)).setText("Spam site");
        form.findViewById(R.id.btn_submit).performClick();
        // Sending runs off the main thread, so the test waits for the success toast before reading
        // the log.
        until(() -> form.getString(R.string.your_feedback_is_submitted).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server().requestLog().stream().anyMatch(r -> r.contains("/feature/request")
                && r.contains("free-prize-now.example") && r.contains("Spam") && r.contains(Constants.UUId)
                && r.contains("Spam site") && r.contains("Keeps sending me prize mails")));
        // After a successful send the subject field is cleared, so its counter falls back to 0 of
        // a 70-character limit.
        assertEquals("0/70", ((TextView) form.findViewById(R.id.tv_text_count_subject)).getText().toString());

        // A second report with no category picked sends none, and the cleared Spam button selects again.
        ((EditText) form.findViewById(R.id.et_subject)).setText("Second look");
        ((EditText) form.findViewById(R.id.et_experience)).setText("No category this time");
        // No category was tapped since the last send, which shows the selection is reset after
        // each submit.
        form.findViewById(R.id.btn_submit).performClick();
        until(() -> featureRequest("Second look") != null);
        // With no category, sources goes out as an empty JSON array rather than being left out.
        assertTrue(featureRequest("Second look"), featureRequest("Second look").contains("\"sources\":[]"));
        // Tapping Spam again after the reset selects it once more, so the third report lists
        // exactly Spam.
        form.findViewById(R.id.btn_spam).performClick();
        ((EditText) form.findViewById(R.id.et_subject)).setText("Third look");
        ((EditText) form.findViewById(R.id.et_experience)).setText("Spam again");
        form.findViewById(R.id.btn_submit).performClick();
        until(() -> featureRequest("Third look") != null);
        assertTrue(featureRequest("Third look"), featureRequest("Third look").contains("\"sources\":[\"Spam\"]"));
    }

    @Test
    public void blockedUrlCheckShowsTheVerdictAndReportsTheUrl() throws Exception {
        BlockedURLFragment screen = openFromTools(BlockedURLFragment.class, R.id.layout_blocked_sites);
        ((EditText) screen.findViewById(R.id.searchView)).setText("https://www.malware-download.example/x");
        // The search view is a text field and the check starts only on the tv_search click.
        screen.findViewById(R.id.tv_search).performClick();
        // findViewById returns null until the verdict layout exists, so the wait covers the server
        // round trip.
        until(() -> screen.findViewById(R.id.tvBlockedWebCategory) != null);
        assertEquals("Malicious", ((TextView) screen.findViewById(R.id.tvBlockedWebCategory)).getText().toString());
        assertEquals(screen.getString(R.string.this_url_is_blocked),
                ((TextView) screen.findViewById(R.id.tv_url_not_blocked)).getText().toString());

        ((EditText) screen.findViewById(R.id.searchView)).setText("news.example");
        screen.findViewById(R.id.tv_search).performClick();
        until(() -> screen.getString(R.string.this_url_is_not_currently_being_blocked)
                .equals(((TextView) screen.findViewById(R.id.tv_url_not_blocked)).getText().toString()));
        // For a URL that is not blocked, the category block is hidden and only the not-blocked
        // text remains.
        assertEquals(View.GONE, screen.findViewById(R.id.llBlockedWebSiteData).getVisibility());

        // The report row starts the form with the checked URL, shown as entered, with no scheme
        // added.
        screen.findViewById(R.id.layout_suggestion).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        SuggestionFragment form = Robolectric.buildActivity(SuggestionFragment.class, next).setup().get();
        assertEquals("news.example", ((TextView) form.findViewById(R.id.tv_site_name)).getText().toString());
    }

    @Test
    public void securityRecommendationsShowSavedStatusesRecordChangesAndPlayVideo() throws Exception {
        MainActivity main = launch();
        String uuid = Constants.UUId;
        // The saved statuses are posted before the screen opens, so the screen must load them from
        // the server rather than from local state.
        JsonObject saved = new JsonObject();
        saved.addProperty("location", true);
        saved.addProperty("microphone", true);
        JsonObject body = new JsonObject();
        body.addProperty("uuid", uuid);
        body.add("data", saved);
        TestApp.post("set/securityfeaturesstatus", body);

        toolsTab(main);
        main.findViewById(R.id.layout_security_recommendation).performClick();
        settle(3);
        assertEquals(R.id.securityRecommendationFragment, destination(main));
        TextView center = main.findViewById(R.id.tvCenterText);
        // Two of the six features saved as on show 33 percent: 2 of 6 is 0.333, displayed as 33%.
        // Adding Bluetooth below gives 3 of 6, that is 50%.
        until(() -> "33%".equals(center.getText().toString()));
        // A feature already on shows its label, and one still off keeps it hidden.
        assertEquals(View.VISIBLE, main.findViewById(R.id.textView_location).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.textView_bluetooth).getVisibility());

        // The Bluetooth entry opens the system Bluetooth settings and also records bluetooth as
        // true on the server.
        main.findViewById(R.id.tvSettingsBluetooth).performClick();
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
        standin.StandInServer srv = server();
        until(() -> srv.requestLog().stream().anyMatch(r -> r.contains("/set/securityfeaturesstatus")
                && r.contains(uuid) && r.contains("\"bluetooth\":true")));
        assertEquals("50%", center.getText().toString());
        // The semicircular bar holds progress as a fraction, so 50% is 0.5.
        assertEquals(0.5f, ((SemicircularProgressBar) main.findViewById(R.id.progressBar)).getProgress(), 0.01f);

        // The video button starts VideoActivity, whose VideoView must play the raw
        // passcode_face_id resource.
        main.findViewById(R.id.tvWatchVideoPasscodeFaceId).performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        VideoActivity player = Robolectric.buildActivity(VideoActivity.class, video).setup().get();
        VideoView view = player.findViewById(R.id.videoView);
        assertTrue(String.valueOf(shadowOf(view).getVideoURIString()),
                String.valueOf(shadowOf(view).getVideoURIString()).endsWith("/raw/passcode_face_id"));
    }

    @Test
    public void progressBarScreenFollowsTheSeekBar() {
        // This is the ui.MainActivity class, a separate screen from the app's MainActivity, and it
        // is built directly without a launch.
        Activity screen = Robolectric.buildActivity(apps.cloakedprivacy.com.ui.MainActivity.class).setup().get();
        SemicircularProgressBar bar = screen.findViewById(R.id.progressBar);
        TextView text = screen.findViewById(R.id.progressText);
        // The screen starts the seek bar at 25 and mirrors that value in the label.
        assertEquals("Progress: 25%", text.getText().toString());
        assertEquals(25, ((SeekBar) screen.findViewById(R.id.seekBar)).getProgress());
        ((SeekBar) screen.findViewById(R.id.seekBar)).setProgress(70);
        // SeekBar.setProgress calls the change listener synchronously, so no settle is needed: 70
        // shows as "Progress: 70%" and the bar holds 70 / 100 = 0.7.
        assertEquals("Progress: 70%", text.getText().toString());
        assertEquals(0.7f, bar.getProgress(), 0.001f);
    }

    @Test
    public void unreachableFeedShowsTheNetworkToastInsteadOfCrashing() throws Exception {
        MainActivity main = launch();
        toolsTab(main);
        main.findViewById(R.id.layout_feeds).performClick();
        // The intent is captured while the real server is set, so only the feed screen built next
        // sees the broken address.
        Intent next = shadowOf(main).getNextStartedActivity();
        // Nothing listens on port 1 of the loopback address, so the feed's request fails with a
        // connection error.
        System.setProperty("cloakedprivacy.server", "http://127.0.0.1:1");
        try {
            RSSFeedFragment feed = Robolectric.buildActivity(RSSFeedFragment.class, next).setup().get();
            until(() -> feed.getString(R.string.the_internet_is_unstable).equals(ShadowToast.getTextOfLatestToast()));
            settle(2);
            // The failure leaves an attached but empty adapter rather than a crash or a null
            // adapter.
            assertEquals(0, ((RecyclerView) feed.findViewById(R.id.rv_feed)).getAdapter().getItemCount());

            // A feed address that answers with something other than RSS (here an image).
            System.setProperty("cloakedprivacy.server", server().baseUrl() + "/logos");
            // Clearing the toasts keeps the earlier network toast from satisfying the next wait at
            // once.
            ShadowToast.reset();
            // The same intent is reused, and the new screen reads the server property again when
            // it starts.
            RSSFeedFragment malformed = Robolectric.buildActivity(RSSFeedFragment.class, next).setup().get();
            until(() -> malformed.getString(R.string.the_internet_is_unstable).equals(ShadowToast.getTextOfLatestToast()));
            settle(2);
            assertEquals(0, ((RecyclerView) malformed.findViewById(R.id.rv_feed)).getAdapter().getItemCount());
        } finally {
            // server() sets the property back to the live server's base URL, so later tests talk
            // to it again.
            server();
        }
    }

    // ---------------------------------------------------------------- helpers

    /** The newest report the server received whose body holds the text, or null. */
    private static String featureRequest(String text) {
        // Lambdas passed to until cannot throw checked exceptions, so an IOException is rethrown
        // unchecked.
        try {
            List<String> log = server().requestLog();
            // The log is scanned from its end, so among several matches the newest report wins.
            for (int i = log.size() - 1; i >= 0; i--) {
                if (log.get(i).contains("/feature/request") && log.get(i).contains(text)) return log.get(i);
            }
            return null;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    /**
     * True when any logged report carries this URL together with this device's uuid.
     */
    private static boolean requested(String url) throws Exception {
        return server().requestLog().stream().anyMatch(r -> r.contains("/feature/request") && r.contains(url)
                && r.contains(Constants.UUId));
    }

    /** From the Dashboard: the Tools tab, then the Resources entry that starts the given screen. */
    private static <T extends Activity> T openFromTools(Class<T> screen, int entry) throws Exception {
        MainActivity main = launch();
        toolsTab(main);
        main.findViewById(entry).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        // Confirms the entry started the expected screen class before building it, so a wrong
        // entry fails here and not later.
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric only records started activities, so the target is built and driven through
        // its lifecycle here.
        T activity = Robolectric.buildActivity(screen, next).setup().get();
        settle(2);
        return activity;
    }

    /** The blocked-URL screen checks the URL, then its report row opens the report form. */
    private static SuggestionFragment openReportForm(String url) throws Exception {
        BlockedURLFragment screen = openFromTools(BlockedURLFragment.class, R.id.layout_blocked_sites);
        ((EditText) screen.findViewById(R.id.searchView)).setText(url);
        screen.findViewById(R.id.tv_search).performClick();
        // The report row exists only after the check's answer arrives, so the test waits for it
        // before clicking.
        until(() -> screen.findViewById(R.id.layout_suggestion) != null);
        screen.findViewById(R.id.layout_suggestion).performClick();
        Intent next = shadowOf(screen).getNextStartedActivity();
        return Robolectric.buildActivity(SuggestionFragment.class, next).setup().get();
    }

    private static void toolsTab(MainActivity main) throws InterruptedException {
        View bar = main.findViewById(R.id.bottom_nav);
        ArrayList<View> found = new ArrayList<>();
        // Finds the bottom-bar item by its visible Tools label; its parent is the clickable tab.
        bar.findViewsWithText(found, main.getString(R.string.tools), View.FIND_VIEWS_WITH_TEXT);
        ((View) found.get(0).getParent()).performClick();
        settle(5);
        // Checks that the Tools tab lands on the Resources screen, where the entries clicked later
        // live.
        assertEquals(R.id.resourcesFragment, destination(main));
    }
}
