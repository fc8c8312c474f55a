/*
 * Receives Firebase push messages and routes them once the stored push switch is on. Iterable
 * messages go to Iterable's handler. Chat messages with a "sendbird" payload are parsed and, if
 * in-app notifications are enabled, shown by showNotification. That method makes sure a
 * high-importance channel exists on Oreo and later, then posts a notification that opens
 * MessageActivity for the chat channel. Token refreshes are passed to both Iterable and ChatCore.
 */
package com.lanletor.hyrecarandroid.utils

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import app.notification.ChatCore
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.welvolin.chat.views.MessageActivity
import com.welvolin.utils.android.SharedPrefsHcCache
import com.iterable.iterableapi.IterableFirebaseMessagingService
import com.lanletor.hyrecarandroid.R
import logging.ErrorLogger
import org.json.JSONObject

class HcNotificationService : FirebaseMessagingService() {
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        ErrorLogger.log("NOTIFICATION", "Data = ${remoteMessage.data}")
        val cache = SharedPrefsHcCache(application ?: return)
        // Blocks the messaging thread until the stored flag is read. It defaults to true, so
        // pushes are shown until the user turns them off.
        val isNotificationOn = cache.loadBoolean("IS_PUSH_ON", true).blockingGet()
        if (!isNotificationOn) {
            return
        }
        // Iterable is checked first, so a message with both keys goes only to Iterable. Messages
        // with neither key are dropped.
        if (remoteMessage.data.containsKey("itbl")) {
            IterableFirebaseMessagingService.handleMessageReceived(this, remoteMessage)
        } else if (remoteMessage.data.containsKey("sendbird")) {
            // Chat messages need a second switch, the in-app setting, on top of the push flag.
            val isNotificationOn = cache.loadInAppEnabled().blockingGet()
            if (!isNotificationOn) {
                return
            }
            try {
                ErrorLogger.log("ON NOTIF", "Data = ${remoteMessage.data}")
                val sendBird: JSONObject =
                    JSONObject(remoteMessage.data.getOrDefault("sendbird", null) as String)
                val channelUrl = sendBird.getJSONObject("channel").getString("channel_url")
                val data = JSONObject(sendBird.getString("data"))
                // Builds the title from the first name plus the last initial: "Ann" and "Lee" give
                // "Ann L.". An empty lastName makes first() throw, and the catch below only logs
                // it, so no notification is shown.
                val title = "${data.getString("firstName")} ${data.getString("lastName").first()}."
                val message = sendBird.getString("message")
                showNotification(this, channelUrl, title, message)
            } catch (e: Exception) {
                Log.e("ON NOTIF", e.toString())
            }
        }
    }

    /**
     * Both Iterable and ChatCore are told of the new token.
     */
    override fun onNewToken(newToken: String) {
        IterableFirebaseMessagingService.handleTokenRefresh()
        ChatCore.registerGcmToken(newToken) { response, e ->
        }
    }

    fun showNotification(
        context: Context,
        channelUrl: String,
        title: String,
        message: String
    ) {
        // Set notification manager
        val notificationManager =
            context.getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Set the notification channel on Android Oreo
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel = NotificationChannel(
                "SENDBIRD_MESSAGE_CHANNEL_ID",
                "Message Notification", NotificationManager.IMPORTANCE_HIGH
            )
            notificationManager.createNotificationChannel(notificationChannel)
        }

        // Create notification builder
        val builder = NotificationCompat.Builder(context, "SENDBIRD_MESSAGE_CHANNEL_ID")
            .setSmallIcon(R.drawable.ic_white_hc)
            .setLargeIcon(BitmapFactory.decodeResource(resources, R.drawable.ic_white_hc))
            .setColor(resources.getColor(R.color.app_orange))
            .setContentTitle(title)
            .setAutoCancel(true)
            .setContentText(message)
            .setDefaults(Notification.DEFAULT_ALL)
            .setPriority(Notification.PRIORITY_MAX)
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and overwrites its
        // extras. notify with DEFAULT_ID replaces the earlier notification, so only the newest
        // chat message shows, and it opens the newest channel.
        val notifIntent = PendingIntent.getActivity(
            context, 0, MessageActivity.createChannelIntent(context, channelUrl),
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        )
        builder.setContentIntent(notifIntent)
        // Show notification
        notificationManager.notify(DEFAULT_ID, builder.build())
    }

    companion object {
        const val DEFAULT_ID = 0
    }
}
