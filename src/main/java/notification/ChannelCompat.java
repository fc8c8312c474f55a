/*
 * Hides the Android version split for notification channels. The constructor picks a delegate
 * once: a real NotificationChannel on Android O and later, or a placeholder below it. getChannel
 * and getId forward to that delegate. The placeholder throws from getChannel, so callers check the
 * SDK level first, as ChannelManager.createChannel does.
 */
package notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

public final class ChannelCompat implements ChannelWrapper {
    public ChannelWrapper delegate;

    public static final class OreoChannel implements ChannelWrapper {
        public NotificationChannel channel;

        public OreoChannel(String id, CharSequence name) {
            // Every channel built here gets minimum importance, and the id and name pass straight
            // to the platform channel.
            this.channel = new NotificationChannel(id, name, NotificationManager.IMPORTANCE_MIN);
        }

        @Override
        public final NotificationChannel getChannel() {
            return this.channel;
        }

        @Override
        public final String getId() {
            return this.channel.getId();
        }
    }

    /**
     * Used below Android O, where the platform has no NotificationChannel to return.
     */
    public static final class UnsupportedChannel implements ChannelWrapper {
        @Override
        public final NotificationChannel getChannel() {
            throw new IllegalStateException("Notification Channels are not supported by this version of Android.");
        }

        @Override
        public final String getId() {
            return "";
        }
    }

    public ChannelCompat(String id, CharSequence name) {
        // The SDK check runs only here, so the choice of delegate holds for the object's whole
        // life.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            this.delegate = new OreoChannel(id, name);
        } else {
            this.delegate = new UnsupportedChannel();
        }
    }

    @Override
    public final NotificationChannel getChannel() {
        return this.delegate.getChannel();
    }

    @Override
    public final String getId() {
        return this.delegate.getId();
    }
}
