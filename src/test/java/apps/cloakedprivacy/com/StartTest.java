/*
 * Drives the app from a cold launch through TestApp.launch and checks the landing Dashboard, the
 * device registration request, the listed servers and the notification channel. A second test
 * clicks each bottom tab in turn and checks the navigation destination, then checks the double
 * back press. Destinations are read with TestApp.destination, and the private tab helper finds a
 * bottom-bar item by its visible label.
 */
package apps.cloakedprivacy.com;

import static apps.cloakedprivacy.com.TestApp.destination;
import static apps.cloakedprivacy.com.TestApp.launch;
import static apps.cloakedprivacy.com.TestApp.server;
import static apps.cloakedprivacy.com.TestApp.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.NotificationManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import apps.cloakedprivacy.com.ui.activities.Constants;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 the start, J2 the bottom tabs and the double back press. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void startShowsDashboardWithServersAndRegistersTheDevice() throws Exception {
        MainActivity main = launch();
        assertEquals(R.id.dashboardFragment, destination(main));
        // Registration is proved from the server's request log: some request must carry both the
        // /set/uuid path and the uuid the app keeps in Constants.UUId.
        assertTrue(server().requestLog().stream().anyMatch(r -> r.contains("/set/uuid") && r.contains(Constants.UUId)));
        List<String> texts = TestApp.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("Frankfurt"));
        NotificationManager nm = (NotificationManager) ApplicationProvider.getApplicationContext()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        assertNotNull(nm.getNotificationChannel("MyChannelID"));
    }

    @Test
    public void tabsOpenTheirScreensAndBackTwiceLeaves() throws Exception {
        MainActivity main = launch();
        int[][] tabs = {{R.string.tools, R.id.resourcesFragment}, {R.string.settings, R.id.advancedSettingFragment},
                {R.string.account, R.id.accountFragment}, {R.string.home, R.id.dashboardFragment}};
        // Each pair is a label string resource and its expected destination. The last pair returns
        // to Home, so the back presses start from the Dashboard.
        for (int[] tab : tabs) {
            tab(main, main.getString(tab[0])).performClick();
            settle(5);
            // The tab's label is the assertion message, so a failure names the tab that opened the
            // wrong screen.
            assertEquals(main.getString(tab[0]), tab[1], destination(main));
        }
        main.onBackPressed();
        settle(1);
        // The first press only arms the exit; the activity must still be running.
        assertTrue("one back press stays", !main.isFinishing());
        main.onBackPressed();
        settle(1);
        assertTrue("a second press within 2 s leaves", main.isFinishing());
    }

    /**
     * Collects the views under the bottom bar whose text matches the label and returns the parent
     * of the first, which is the clickable tab item. It throws IndexOutOfBoundsException when no
     * view has that label.
     */
    private static View tab(MainActivity main, String label) {
        View bar = main.findViewById(R.id.bottom_nav);
        List<View> found = new java.util.ArrayList<>();
        // The double cast passes the List declared here where findViewsWithText expects an
        // ArrayList. This works because found is an ArrayList at run time.
        bar.findViewsWithText((java.util.ArrayList<View>) (List<?>) found, label, View.FIND_VIEWS_WITH_TEXT);
        return (View) ((TextView) found.get(0)).getParent();
    }
}
