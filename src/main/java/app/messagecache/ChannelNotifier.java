package app.messagecache;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Captures a channel; invoke casts its argument to ChannelListener and passes that channel to
 * onChannel.
 */
public final class ChannelNotifier extends Lambda implements Function1 {
    public final j60.d_2 $channel;

    public ChannelNotifier(j60.d_2 channel) {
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
