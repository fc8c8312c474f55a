/*
 * Adapts one GroupChannel into a one-argument Kotlin function for internal listeners. Each invoke
 * treats its argument as an app.channel2 ChannelCallback and reports the captured channel to it
 * through onChannelChanged.
 */
package app.channel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.channel2.ChannelCallback;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastInternalDispatcher extends Lambda implements Function1 {
    public final GroupChannel $this_broadcastInternal;

    public BroadcastInternalDispatcher(GroupChannel groupChannel) {
        super(1);
        this.$this_broadcastInternal = groupChannel;
    }

    @Override
    public final Object invoke(Object object) {
        // A null or wrongly typed argument throws before the callback is reached; Unit is returned
        // only to satisfy Function1.
        ChannelCallback channelHandler = (ChannelCallback) object;
        Intrinsics.checkNotNull(channelHandler, "$this$broadcastInternal");
        channelHandler.onChannelChanged(this.$this_broadcastInternal);
        return Unit.INSTANCE;
    }
}
