/*
 * Kotlin function object of one argument: invoke casts that argument to ChannelListener, calls
 * onMessageCacheBroadcastChannelChanged with the channel captured at construction, and returns
 * Unit.
 */
package app.messagecache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChannelNotifier extends Lambda implements Function1 {
    public final app.channel.BaseChannel $channel;

    public ChannelNotifier(app.channel.BaseChannel channel) {
        super(1);
        this.$channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelListener channelListener = (ChannelListener) obj;
        channelListener.onMessageCacheBroadcastChannelChanged(this.$channel);
        return Unit.INSTANCE;
    }
}
