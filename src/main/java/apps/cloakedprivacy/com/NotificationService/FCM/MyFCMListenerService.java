/*
 * Receives Firebase Cloud Messaging data payloads, turns them into a high-priority system
 * notification, and stores each newly issued registration token through UserPrefs.
 * onMessageReceived checks only whether the payload has a non-empty "body" entry. When it does, it
 * calls showNotification with a fixed title and text from string resources, not with the payload's
 * own text. showNotification registers its channel before building and posting, so it needs no
 * earlier setup.
 */
package apps.cloakedprivacy.com.NotificationService.FCM;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import apps.cloakedprivacy.com.R;
import apps.cloakedprivacy.com.Utilities.Preferences.UserPrefs;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * This Service class is an extended class of FirebaseMessagingService that receives
 * Firebase Cloud Messaging payloads and tokens.
 *
 * "onMessageReceived" is invoked when a payload arrives.
 * "onNewToken" is invoked when the FCM Server generates a new token. We keep a local copy.
 * */
public class MyFCMListenerService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Map<String, String> jsonObj = remoteMessage.getData();
        String remoteMessageData = remoteMessage.getData().toString();

        String body = jsonObj.get("body");
        String data = jsonObj.get("data");
        String connectionTimeOut = jsonObj.get("connectionTimeOut");
        String notificationType = jsonObj.get("notification_type");


        // Only the presence test matters: {"body":"x"} and {"body":"anything else"} both produce
        // the same notification.
        if (body != null && !body.isEmpty()) {
            String title1 = getString(R.string.cloakedprivacy);
            String body1 = getString(R.string.your_connection_time_is_about_to_finish);
            showNotification(this, title1, body1);
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        // Stores the refreshed token through UserPrefs; this method does not forward it anywhere
        // else.
        UserPrefs.setFCMToken(this, token);
    }

    public void showNotification(Context context, String title, String body) {
        NotificationManager notificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        String NOTIFICATION_CHANNEL_ID = "channel-01";

        // Creating a channel whose ID already exists does not change its importance, so
        // IMPORTANCE_HIGH takes effect only when "channel-01" is first registered.
        NotificationChannel notificationChannel =
                new NotificationChannel(NOTIFICATION_CHANNEL_ID, "Channel Name", NotificationManager.IMPORTANCE_HIGH);

        notificationManager.createNotificationChannel(notificationChannel);

        NotificationCompat.Builder notificationBuilder =
                new NotificationCompat.Builder(context, NOTIFICATION_CHANNEL_ID)
                        .setSmallIcon(R.mipmap.cloakedprivacyicon)
                        .setContentTitle(title)
                        .setContentText(body)
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setDefaults(23);

        // The pattern alternates off and on: wait 500 ms, vibrate 500 ms, then pause 500 ms.
        notificationBuilder.setVibrate(new long[]{500, 500, 500});
        NotificationCompat.InboxStyle inboxStyle = new NotificationCompat.InboxStyle();
        inboxStyle.setBigContentTitle(getString(R.string.cloakedprivacy));
        notificationBuilder.setContentText(body);

        // Apply the expanded notification style
        notificationBuilder.setStyle(inboxStyle);
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);


        // The fixed ID 0 makes each new push replace the previous notification instead of
        // stacking.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
