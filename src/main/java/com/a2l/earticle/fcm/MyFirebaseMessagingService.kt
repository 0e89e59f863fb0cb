/*
 * Turns incoming Firebase Cloud Messaging messages that carry a notification payload into a system
 * notification, while messages without one are only logged by sender. The notification reuses the
 * payload's title and body, opens MainActivity when tapped and plays the default notification
 * sound. On Android 8.0 and later the channel is registered before each post, and a new
 * registration token is only logged.
 */
package com.a2l.earticle.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.a2l.earticle.MainActivity
import com.a2l.earticle.R
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class MyFirebaseMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // The !! makes a message with no sender throw here, before any notification is built.
        Log.d("MyFirebaseMessagingServ", "From: " + remoteMessage.from!!)

        // Check if message contains a notification payload.
        if (remoteMessage.notification != null) {
            Log.d("MyFirebaseMessagingServ", "Message Notification Body: " + remoteMessage.notification?.body)

            val messageTitle = remoteMessage.notification?.title
            val messageBody = remoteMessage.notification?.body

            val intent = Intent(this, MainActivity::class.java)
            // CLEAR_TOP finishes any activities sitting above an existing MainActivity in the
            // task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

            // FLAG_ONE_SHOT lets the tap intent fire once; FLAG_IMMUTABLE is required for
            // PendingIntents on apps targeting Android 12 and later.
            val pendingIntent = PendingIntent.getActivity(
                this, 0 /* Request code */, intent,
                PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE
            )

            val channelId = getString(R.string.default_notification_channel_id)
            val defaultSoundUri = RingtoneManager
                .getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(messageTitle)
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager =
                getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val defaultNotificationChannel = NotificationChannel(
                    channelId,
                    "All App Events",
                    NotificationManager.IMPORTANCE_HIGH
                )

                // Creating a channel whose id already exists does not change its importance, so
                // repeating this per message leaves an existing channel as it was.
                notificationManager.createNotificationChannel(defaultNotificationChannel)
            }

            // A fixed id of 0 makes each new message replace the previous notification instead of
            // adding another.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build())
        }
    }

    override fun onNewToken(s: String) {
        Log.d("MyFirebaseMessagingServ", "Token received")
    }

}
