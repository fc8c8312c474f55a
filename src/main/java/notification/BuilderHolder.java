/*
 * Exposes a NotificationCompat.Builder as a ChannelHolder by keeping a reference to it.
 */
package notification;

import androidx.core.app.NotificationCompat;

public final class BuilderHolder implements ChannelHolder {
    public final NotificationCompat.Builder builder;

    public BuilderHolder(NotificationCompat.Builder builder) {
        this.builder = builder;
    }
}
