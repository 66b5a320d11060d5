package apps.cloakedprivacy.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.util.Base64;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import standin.StandInServer;

/** The host's part in the tests: the stand-in server, the device, the app's start and the sign-in answer. */
public final class TestApp {
    private static StandInServer server;
    private static final AtomicInteger devices = new AtomicInteger();

    private TestApp() {
    }

    /** The stand-in server (one per test JVM) with the app pointed at it. */
    public static synchronized StandInServer server() throws IOException {
        if (server == null) server = StandInServer.start(0);
        System.setProperty("cloakedprivacy.server", server.baseUrl());
        return server;
    }

    /** Gives this device a fresh ANDROID_ID (the app's uuid), as a new phone would have. */
    public static String newDevice() {
        String id = String.format("a1b2c3d4%08x", devices.incrementAndGet() + (int) (System.nanoTime() & 0xffff) * 4096);
        Context ctx = ApplicationProvider.getApplicationContext();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, id);
        return id;
    }

    /** Starts the app from its launcher activity and follows it to MainActivity showing the Dashboard. */
    public static MainActivity launch() throws Exception {
        server();
        newDevice();
        // A start is a new process: no LocalBroadcastManager (static) still holding an earlier test's receivers.
        Field broadcasts = LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        Context ctx = ApplicationProvider.getApplicationContext();
        Intent intent = ctx.getPackageManager().getLaunchIntentForPackage(ctx.getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        Intent[] next = new Intent[1];
        until(() -> (next[0] = shadowOf(splash).getNextStartedActivity()) != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next[0]).setup().get();
        until(() -> destination(main) == R.id.dashboardFragment);
        settle(8);
        return main;
    }

    /** The nav destination MainActivity shows. */
    public static int destination(MainActivity main) {
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        NavDestination d = host == null ? null : host.getNavController().getCurrentDestination();
        return d == null ? 0 : d.getId();
    }

    /** Runs the main looper while the app's requests (worker threads) come back. */
    public static void settle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    /** Settles until the condition holds (10 s at most). */
    public static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            if (condition.getAsBoolean()) return;
            settle(1);
        }
        throw new AssertionError("condition not reached");
    }

    /** Answers the app's pending Google sign-in intent as the sign-in host does, for this account. */
    public static void answerSignIn(Activity activity, String email, String name) throws InterruptedException {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.IntentForResult[] asked = new ShadowActivity.IntentForResult[1];
        until(() -> (asked[0] = shadow.getNextStartedActivityForResult()) != null
                && GoogleSignIn.ACTION_SIGN_IN.equals(asked[0].intent.getAction()));
        Intent result = new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email)
                .putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, name)
                .putExtra(GoogleSignIn.EXTRA_ID_TOKEN, idToken(email, name));
        shadow.receiveResult(asked[0].intent, Activity.RESULT_OK, result);
    }

    /** A Google ID token (an unsigned JWT here) carrying the account's claims. */
    public static String idToken(String email, String name) {
        int flags = Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP;
        String header = Base64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8), flags);
        String claims = "{\"email\":\"" + email + "\",\"name\":\"" + name + "\"}";
        return header + "." + Base64.encodeToString(claims.getBytes(StandardCharsets.UTF_8), flags) + ".";
    }

    /** Test-only call to the stand-in server, e.g. to record a paid plan as a purchase would. */
    public static JsonObject post(String path, JsonObject body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(server().baseUrl() + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        InputStream in = c.getResponseCode() < 400 ? c.getInputStream() : c.getErrorStream();
        return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /**
     * Touches the screen at the middle of a label a person reads (scrolled into view first): whatever view lies under
     * that place takes the touch, as on a device, so a label outside its tap target taps nothing.
     */
    public static void tap(View label) throws InterruptedException {
        if (!label.isShown() || !(label instanceof TextView) || ((TextView) label).getText().length() == 0) {
            throw new AssertionError("no visible label to tap: " + label);
        }
        label.requestRectangleOnScreen(new Rect(0, 0, label.getWidth(), label.getHeight()), true);
        settle(1);
        int[] at = new int[2];
        label.getLocationInWindow(at);
        float x = at[0] + label.getWidth() / 2f, y = at[1] + label.getHeight() / 2f;
        View root = label.getRootView();
        long t = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        settle(3);
    }

    /** The visible texts under a view. */
    public static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * Creates Picasso's content provider (declared in the manifest, from the library's manifest) as the system does at
     * process start; Robolectric creates manifest providers only on first use, and Picasso.get() needs its context.
     */
    public static void startPicasso() {
        Robolectric.setupContentProvider(com.squareup.picasso.PicassoProvider.class, "apps.cloakedprivacy.com.com.squareup.picasso");
    }
}
