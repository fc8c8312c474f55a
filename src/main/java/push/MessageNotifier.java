package push;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;

import androidx.core.app.NotificationCompat;


import com.welvolin.chat.views.MessageActivity;
import com.lanletor.hyrecarandroid.R;

import java.util.concurrent.atomic.AtomicReference;

public final class MessageNotifier extends SendbirdPushHandler {
    public static final int NOTIFICATION_ID;

    static {
        NOTIFICATION_ID = 0;
        new AtomicReference<>();
    }

    public final void showMessageNotification(Context context, String channelUrl, String title, String message) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService("notification");
        // Notification channels exist only from Android O on
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists keeps its current importance.
            notificationManager.createNotificationChannel(new NotificationChannel("SENDBIRD_MESSAGE_CHANNEL_ID", "Message Notification", NotificationManager.IMPORTANCE_HIGH));
        }
        // FLAG_IMMUTABLE is required by newer Android versions when creating a PendingIntent;
        // FLAG_UPDATE_CURRENT gives the reused request code 0 this message's channel.
        PendingIntent activity = PendingIntent.getActivity(context, 0, MessageActivity.Companion.createChannelIntent(context, channelUrl), PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        // The fixed id 0 makes each new message replace the previous notification instead of
        // stacking. The defaults turn on sound, vibration and lights.
        notificationManager.notify(0, new NotificationCompat.Builder(context, "SENDBIRD_MESSAGE_CHANNEL_ID").setSmallIcon(R.drawable.ic_white_hc).setColor(Color.WHITE).setContentTitle(title).setAutoCancel(true).setContentText(message).setDefaults(NotificationCompat.DEFAULT_ALL).setPriority(NotificationCompat.PRIORITY_MAX).setContentIntent(activity).build());
    }
}
