/*
 * Kotlin one-argument callback that calls onMessageCacheBroadcastChannelChanged with the captured
 * channel on the ChannelListener it receives, then returns Unit as Function1 requires.
 */
package app.messagecache;

import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BroadcastChannelLambda extends Lambda implements Function1 {
    public final BaseChannel channel;

    public BroadcastChannelLambda(BaseChannel $channel) {
        super(1);
        this.channel = $channel;
    }

    @Override
    public final Object invoke(Object p1) {
        ((ChannelListener) p1).onMessageCacheBroadcastChannelChanged(channel);
        return Unit.INSTANCE;
    }
}
