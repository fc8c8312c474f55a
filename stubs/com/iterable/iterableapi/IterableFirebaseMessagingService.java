// Stand-in for the Iterable SDK's (not served) push entry points that the app's Firebase messaging
// service hands on to: an Iterable push (its data carries "itbl") is shown as a notification with
// the payload's title and body; a new push token is kept to be registered with Iterable.
package com.iterable.iterableapi;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class IterableFirebaseMessagingService {
    private static final String CHANNEL_ID = "iterable_channel_id";
    private static int lastNotificationId = 0;
    private static boolean tokenRegistrationPending = false;

    private IterableFirebaseMessagingService() {
    }

    /**
     * Shows an Iterable push; answers whether the message was one. A payload without a body is
     * taken in silently, as the SDK does with its silent pushes.
     */
    public static boolean handleMessageReceived(Context context, RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        if (data == null || !data.containsKey("itbl")) {
            return false;
        }
        String body = data.get("body");
        if (body == null || body.isEmpty()) {
            return true;
        }
        String title = data.get("title");
        if (title == null) {
            title = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Notifications", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true);
        synchronized (IterableFirebaseMessagingService.class) {
            lastNotificationId++;
            manager.notify(CHANNEL_ID, lastNotificationId, builder.build());
        }
        return true;
    }

    /** The device's push token changed: it is to be registered with Iterable again. */
    public static synchronized void handleTokenRefresh() {
        tokenRegistrationPending = true;
    }
}
