/*
 * At process start, replaces the channel name with the app name string and initializes Firebase
 * only if no FirebaseApp is registered yet. It then registers a default-importance notification
 * channel under a fixed ID.
 */
package apps.cloakedprivacy.com.ui

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager

import apps.cloakedprivacy.com.R

import com.google.firebase.FirebaseApp

class MyApplication: Application() {

    companion object {
        var CHANNEL_NAME = "CloakedPrivacy"
        const val CHANNEL_DESCRIPTION = ""
        const val CHANNEL_ID = "MyChannelID"
    }

    private fun createNotificationChannel() {
        val notificationChannel = NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.description = CHANNEL_DESCRIPTION
        val notificationManager =
            getSystemService(NotificationManager::class.java)
        notificationManager.createNotificationChannel(notificationChannel)
    }

    override fun onCreate() {
        super.onCreate()

        // This must run before createNotificationChannel, which reads CHANNEL_NAME when it builds
        // the channel.
        CHANNEL_NAME = getString(R.string.app_name)

        if(FirebaseApp.getApps(this).isEmpty()) {
            FirebaseApp.initializeApp(this);
        }

        createNotificationChannel()
    }

}
