/*
 * Registers ChannelWrapper channels with the system NotificationManager. It does nothing before
 * Android O, where the placeholder wrapper's getChannel would throw.
 */
package notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationManagerCompat;

public final class ChannelManager {
    public NotificationManager manager;

    public ChannelManager(Context context) {
        // The compat manager returned here is discarded. The platform NotificationManager fetched
        // next is what createChannel uses; "notification" is the value of
        // Context.NOTIFICATION_SERVICE.
        NotificationManagerCompat.from(context);
        this.manager = (NotificationManager) context.getSystemService("notification");
    }

    public final void createChannel(ChannelWrapper channelWrapper) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.manager.createNotificationChannel(channelWrapper.getChannel());
        }
    }
}
