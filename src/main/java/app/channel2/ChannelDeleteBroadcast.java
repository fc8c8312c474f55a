/*
 * Holds one channel and works as a one-argument function. Applied to a GroupChannelHandler, it
 * reports the channel through onChannelChanged and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelDeleteBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;

    /**
     * A receiver that is not a GroupChannelHandler throws ClassCastException. A null one fails the
     * not-null check before the handler is reached.
     */
    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.onChannelChanged(channel);
        return Unit.INSTANCE;
    }

    public ChannelDeleteBroadcast(BaseChannel channel) {
        super(1);
        this.channel = channel;
    }

}
