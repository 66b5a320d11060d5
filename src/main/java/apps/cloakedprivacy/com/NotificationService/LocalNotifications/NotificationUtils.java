/*
 * Builds the quiet notification used by TimeService and registers the low-importance "TimeChannel"
 * it is posted on. createNotificationChannel must run before such a notification is posted on
 * Android 8.0 and later, because a notification naming an unregistered channel is not shown.
 * TimeService calls it first in onCreate.
 */
package apps.cloakedprivacy.com.NotificationService.LocalNotifications;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.core.app.NotificationCompat;

import apps.cloakedprivacy.com.R;

/**
 *This NotificationUtils class, manages the work for showing notification
 */
public class NotificationUtils {

    /**
     * Must stay equal to the literal ID registered in createNotificationChannel, which repeats
     * "TimeChannel" instead of using this constant.
     */
    public static final String NOTIFICATION_CHANNEL_ID = "TimeChannel";

    /**
     * -This function use for build notification
     */
    public static Notification buildNotification(Context context, String content, PendingIntent pendingIntent) {
        final NotificationCompat.Builder builder = new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                .setContentTitle("Secure connection is active")
                .setContentText(content)
                .setSmallIcon(R.drawable.ic_clock)
                .setContentIntent(pendingIntent);
        // Clearing sound and vibration on the builder keeps frequent reposts silent on versions
        // without channels, where the builder's own settings apply.
        builder.setVibrate(null);
        builder.setSound(null);
        return builder.build();
    }

    /**
     * -This function use to create notification using NotificationChannel
     */
    public static void createNotificationChannel(Context context) {
        NotificationChannel notificationChannel = null;
        // IMPORTANCE_LOW posts without sound, and vibration is disabled below, so the
        // once-a-second refreshes stay silent.
        notificationChannel = new NotificationChannel("TimeChannel",context.getString(R.string.secure),
                    NotificationManager.IMPORTANCE_LOW);
        long[] vibrationPattern = {0};
        notificationChannel.setVibrationPattern(vibrationPattern);
        notificationChannel.enableVibration(false);
        NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
        notificationManager.createNotificationChannel(notificationChannel);
    }
}
