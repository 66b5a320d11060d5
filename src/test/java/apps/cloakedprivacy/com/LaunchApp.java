/*
 * Runs as a plain program: main hands this class to JUnitCore, prints each failure's trace and
 * exits with 0 on success, 1 otherwise. The single launch() step starts the server on a free port
 * and publishes its address before any activity exists. It then starts the launcher activity and
 * repeatedly starts whatever activity the current one asked for until the Dashboard is the current
 * navigation destination. The server is stopped in finally, so a failed run still releases the
 * port.
 */
package apps.cloakedprivacy.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.provider.Settings;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import standin.StandInServer;

/**
 * The start (not a test: surefire's name patterns skip it). Runs the stand-in server of stubs/server on a free
 * loopback port, points the app at it (system property cloakedprivacy.server), starts the manifest's launcher
 * activity under Robolectric, follows the activities it starts until MainActivity shows the Dashboard, prints the
 * screen's visible texts and writes a PNG (-Dscreenshot.out, default target/screenshots/launch.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    public static void main(String[] args) {
        Result r = JUnitCore.runClasses(LaunchApp.class);
        for (Failure f : r.getFailures()) System.err.println(f.getTrace());
        System.exit(r.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        // Port 0 lets the system choose a free port; baseUrl() then reports the address actually
        // bound.
        StandInServer server = StandInServer.start(0);
        // Set before the first activity is built, so the app's very first request already goes to
        // this server.
        System.setProperty("cloakedprivacy.server", server.baseUrl());
        try {
            Context ctx = ApplicationProvider.getApplicationContext();
            Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "5f1e3d2c4b6a7988"); // a device has one
            Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
            Activity activity = start(intent);
            System.out.println("started " + activity.getClass().getName());
            // At most 100 rounds of settle(2) keep the loop from hanging when the Dashboard never
            // appears; each round starts at most one pending activity, and the newest becomes the
            // one inspected.
            for (int i = 0; i < 100 && !showsDashboard(activity); i++) {
                Intent next = shadowOf(activity).getNextStartedActivity();
                if (next != null) {
                    activity = start(next);
                    System.out.println("started " + activity.getClass().getName());
                }
                TestApp.settle(2);
            }
            for (int i = 0; i < 20; i++) TestApp.settle(2); // replies of the requests the screen made
            System.out.println("screen: " + activity.getClass().getName()
                    + (showsDashboard(activity) ? " (Dashboard)" : " (Dashboard not reached)"));
            View root = activity.getWindow().getDecorView();
            for (String t : TestApp.texts(root)) {
                if (!t.isBlank()) System.out.println("  | " + t.trim().replace('\n', ' '));
            }
            // Sized to the laid-out decor view; under w360dp-h640dp at xhdpi (2x density) that is
            // 720 by 1280 pixels.
            Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bmp));
            File out = new File(System.getProperty("screenshot.out", "target/screenshots/launch.png"));
            // getAbsoluteFile gives a relative path such as the default one a parent directory
            // that can be created.
            out.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream fos = new FileOutputStream(out)) {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            System.out.println("screenshot " + out.getAbsolutePath());
            // Checked only after the texts and the PNG are written, so a failed run still leaves
            // its screenshot.
            if (!showsDashboard(activity)) throw new AssertionError("the Dashboard was not reached");
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the intent names a class that is not an
        // Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static boolean showsDashboard(Activity activity) {
        if (!(activity instanceof FragmentActivity)) return false;
        Context ctx = activity.getApplicationContext();
        // Ids are looked up by name at run time; a missing name gives 0, which then finds no
        // fragment and answers false.
        int host = ctx.getResources().getIdentifier("nav_host_fragment", "id", ctx.getPackageName());
        Fragment f = ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(host);
        if (!(f instanceof NavHostFragment)) return false;
        NavDestination d = ((NavHostFragment) f).getNavController().getCurrentDestination();
        // The destination is null before the navigation graph is set, which also counts as not on
        // the Dashboard.
        return d != null && d.getId() == ctx.getResources().getIdentifier("dashboardFragment", "id", ctx.getPackageName());
    }
}
