/*
 * Common view of a notification channel, so callers can hold one without checking the Android
 * version.
 */
package notification;

import android.app.NotificationChannel;

public interface ChannelWrapper {
    NotificationChannel getChannel();

    String getId();
}
