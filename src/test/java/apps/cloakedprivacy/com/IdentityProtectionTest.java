/*
 * Drives the breach-search screen the way a user would, under Robolectric. Each test signs in on
 * MainActivity's Account tab, switches to the Home tab and taps the Dashboard's check-now to build
 * the IdentityProtectionFragment activity from the intent it fires. It then types into the search
 * box and reads back what is visible: row texts gathered from the RecyclerView, toasts and the
 * latest dialog. The server's request log is cross-checked for the calls that were, or were not,
 * made. The helpers depend on order: signIn, then home, then checkNow, because only the
 * Dashboard's button starts the screen.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static apps.cloakedprivacy.com.TestApp.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;
import apps.cloakedprivacy.com.ui.fragments.IdentityProtectionFragment;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J19 breach search by e-mail and its quota, J20 by domain and name, J21 claim, J22 the Dashboard's weekly count. */
@RunWith(RobolectricTestRunner.class)
public class IdentityProtectionTest {

    @Test
    public void emailSearchListsTheBreachesOrSaysNoRecord() throws Exception {
        // The account signed in differs from the address searched, so the lookup shown must come
        // from the box's text and not from the account.
        IdentityProtectionFragment screen = openSignedIn("j19.reader@mail.example");
        search(screen, "jane.doe@mail.example");
        // until polls until the list has laid out all three rows, since the reply arrives
        // asynchronously.
        until(() -> rows(screen).size() == 3);
        List<String> row = rows(screen).get(0);
        assertTrue(row.toString(), row.contains("ShopLoop") && row.contains("2023-03-14"));
        assertTrue(row.toString(), row.contains("Passwords") && row.contains("Phone numbers"));
        assertTrue(row.toString(), row.stream().anyMatch(t -> t.length() > 20)); // the description
        assertEquals("Your data showed up in 3 data breaches", text(screen, R.id.data_show_up));
        // The path carries the address exactly as typed into the box.
        assertTrue(server().requestLog().contains("GET /api/v3/breachedaccount/jane.doe@mail.example"));

        // A second search on the same screen, for an address with no breaches, ends in the dialog
        // titled "No record found" rather than in an empty list.
        search(screen, "nobody.here@mail.example");
        until(() -> noRecordDialogShown());
    }

    @Test
    public void domainAndNameSearchesListTheirBreach() throws Exception {
        IdentityProtectionFragment screen = openSignedIn("j20.reader@mail.example");
        search(screen, "fittrackr.example");
        // Count and name are checked in one poll, so a single leftover row from an earlier search
        // cannot satisfy it.
        until(() -> rows(screen).size() == 1 && rows(screen).get(0).contains("FitTrackr"));
        // A bare word is searched as a breach name; the row it gives also lists the breach's data
        // classes, checked below.
        search(screen, "QuizNest");
        until(() -> rows(screen).size() == 1 && rows(screen).get(0).contains("QuizNest"));
        assertTrue(rows(screen).get(0).contains("Geographic locations"));
    }

    @Test
    public void claimSendsTheSignedInEmail() throws Exception {
        String email = "j21.claimer@mail.example";
        IdentityProtectionFragment screen = openSignedIn(email);
        // The claim card opens a confirmation dialog, and its submit button sends the claim.
        screen.findViewById(R.id.cvClaimDataBreach).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.tvSubmit).performClick();
        until(() -> "Your query is sent successfully".equals(ShadowToast.getTextOfLatestToast()));
        // The posted body must hold both the signed-in address as the value of "string" and the id
        // saved at sign-in.
        String userId = UserPrefs.getUserId(screen);
        assertTrue(server().requestLog().stream().anyMatch(r -> r.startsWith("POST /data_email")
                && r.contains("\"string\":\"" + email + "\"") && r.contains(userId)));
    }

    @Test
    public void weeklyCheckCountsTheSignedInEmailAndOpensTheCachedList() throws Exception {
        // The Dashboard runs the weekly check for the signed-in address on its own once Home
        // opens; the count text fills in later, hence until.
        MainActivity main = signIn("sam.lee@example.org");
        home(main);
        TextView count = main.findViewById(R.id.tvBreachesNumber);
        until(() -> "Your data showed up in 3 data breaches".equals(count.getText().toString()));
        // The asserts that follow do not wait, so the three rows must already be there when the
        // screen opens, without a new search.
        IdentityProtectionFragment screen = checkNow(main);
        assertEquals(3, rows(screen).size());
        assertEquals("Your data showed up in 3 data breaches", text(screen, R.id.data_show_up));
    }

    @Test
    public void emptyBoxGivesItsMessageAndTheQuotaRunsOut() throws Exception {
        IdentityProtectionFragment screen = openSignedIn("j19.quota@mail.example");
        // An empty box must give its own toast.
        search(screen, "");
        until(() -> screen.getString(R.string.empty_editText_identity_protection).equals(ShadowToast.getTextOfLatestToast()));
        search(screen, "NoSuchBreach"); // a name the data lacks: 404
        until(() -> noRecordDialogShown());
        // Closes the "No record found" dialog before the next search.
        ShadowDialog.getLatestDialog().findViewById(R.id.tvCancel).performClick();
        search(screen, "cloudnotes.example");
        until(() -> rows(screen).size() == 1);
        // Log size before the refused search, so only the requests it made are examined below.
        int before = server().requestLog().size();
        search(screen, "alex.kim@example.net");
        until(() -> "Search quota has been exceeded. Please try again after 24 hours".equals(ShadowToast.getTextOfLatestToast()));
        // No /api/v3/ request in that span means a refused search never reaches the breach lookup.
        assertFalse(server().requestLog().subList(before, server().requestLog().size()).toString().contains("/api/v3/"));
    }

    @Test
    public void weeklyCheckForAnUnbreachedEmailCachesNothing() throws Exception {
        MainActivity main = signIn("j22.clean@mail.example");
        home(main);
        // Held in a local so the polling lambda reads one server reference.
        standin.StandInServer srv = server();
        until(() -> srv.requestLog().contains("GET /api/v3/breachedaccount/j22.clean@mail.example"));
        // After the lookup has gone out, extra settling gives its reply time to be handled before
        // the absence of a count is asserted.
        settle(5);
        TextView count = main.findViewById(R.id.tvBreachesNumber);
        assertFalse(count.getText().toString(), count.getText().toString().startsWith("Your data showed up"));
        // An address with no breaches leaves the stored breach data as an empty string, and the
        // list opened below shows no rows.
        assertEquals("", UserPrefs.getBreachData(main));
        assertEquals(0, rows(checkNow(main)).size());
    }

    // ---------------------------------------------------------------- helpers

    /** Signs in on the Account tab as the user does, answering the Google sign-in intent. */
    private static MainActivity signIn(String email) throws Exception {
        MainActivity main = launch();
        // Called right after launch, before any screen loads images.
        TestApp.startPicasso();
        tab(main, R.string.account);
        main.findViewById(R.id.layout_google_login).performClick();
        TestApp.answerSignIn(main, email, "Test User");
        // Sign-in counts as done only once the flag is set and a non-empty user id is stored;
        // settle lets follow-up work finish.
        until(() -> UserPrefs.isLoggedInUser(main) && !UserPrefs.getUserId(main).isEmpty());
        settle(5);
        return main;
    }

    private static void home(MainActivity main) throws InterruptedException {
        tab(main, R.string.home);
    }

    /**
     * Finds the bottom-nav label by its text and clicks its parent, the clickable item;
     * found.get(0) throws if no label matches.
     */
    private static void tab(MainActivity main, int label) throws InterruptedException {
        ArrayList<android.view.View> found = new ArrayList<>();
        main.findViewById(R.id.bottom_nav).findViewsWithText(found, main.getString(label), android.view.View.FIND_VIEWS_WITH_TEXT);
        ((android.view.View) found.get(0).getParent()).performClick();
        settle(5);
    }

    /** Taps the Dashboard's "check now" and opens the activity it starts. */
    private static IdentityProtectionFragment checkNow(MainActivity main) throws InterruptedException {
        // Drops activities queued earlier (during sign-in, for example), so the next one read is
        // the one this click starts.
        shadowOf(main).clearNextStartedActivities();
        main.findViewById(R.id.tvCheckNow).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(IdentityProtectionFragment.class.getName(), intent.getComponent().getClassName());
        // Builds the screen from that same intent and takes it through setup, as the system would.
        IdentityProtectionFragment screen = Robolectric.buildActivity(IdentityProtectionFragment.class, intent).setup().get();
        settle(2);
        return screen;
    }

    private static IdentityProtectionFragment openSignedIn(String email) throws Exception {
        MainActivity main = signIn(email);
        home(main);
        return checkNow(main);
    }

    /**
     * Sets the box's text and taps search; settle(3) gives the request time to run before callers
     * poll.
     */
    private static void search(IdentityProtectionFragment screen, String text) throws InterruptedException {
        ((EditText) screen.findViewById(R.id.searchView)).setText(text);
        screen.findViewById(R.id.tv_search).performClick();
        settle(3);
    }

    /** The texts of each breach row the list shows. */
    private static List<List<String>> rows(IdentityProtectionFragment screen) {
        // Only laid-out children are read, so the count is of rows on screen; a hidden list counts
        // as zero rows.
        RecyclerView rv = screen.findViewById(R.id.rv_data_breach);
        List<List<String>> out = new ArrayList<>();
        for (int i = 0; rv.isShown() && i < rv.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(rv.getChildAt(i), texts);
            out.add(texts);
        }
        return out;
    }

    private static void collect(android.view.View v, List<String> out) {
        // Depth-first walk that skips whole subtrees that are not VISIBLE and TextViews with no
        // text, so each row lists its shown texts in layout order.
        if (v.getVisibility() != android.view.View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }

    private static boolean noRecordDialogShown() {
        Dialog d = ShadowDialog.getLatestDialog();
        // With no dialog yet, or the latest one dismissed, the answer is false rather than an
        // error.
        if (d == null || !d.isShowing()) return false;
        TextView title = d.findViewById(R.id.tvTitle);
        return title != null && "No record found".equals(title.getText().toString());
    }

    private static String text(IdentityProtectionFragment screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
