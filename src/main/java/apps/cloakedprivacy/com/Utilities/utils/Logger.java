/*
 * Keeps a public debug flag and three logging methods that take a tag and message but have empty
 * bodies; only showToastMessage produces output.
 */
package apps.cloakedprivacy.com.Utilities.utils;

import android.content.Context;
import android.widget.Toast;

public class Logger {
    public static boolean isDebuggable = true;

    public static void debugLog(String TAG, String msg) {
    }

    public static void errorLog(String TAG, String msg) {
    }

    public static void infoLog(String TAG, String msg) {
    }

    public static void showToastMessage(Context context, String msg) {
        // Shows the message as a short toast.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
