/*
 * Adapts one GroupChannel into a one-argument Kotlin function. Each invoke treats its argument as
 * a GroupChannelHandler and tells it that the captured channel changed, so the same instance can
 * be applied to every handler in turn.
 */
package app.channel;

import kotlin.Unit;
import app.channel2.GroupChannelHandler;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastDispatcher extends Lambda implements Function1 {
    public final GroupChannel $this_broadcast;

    public BroadcastDispatcher(GroupChannel groupChannel) {
        super(1);
        this.$this_broadcast = groupChannel;
    }

    @Override
    public final Object invoke(Object object) {
        // The cast fails for any argument that isn't a GroupChannelHandler, and a null handler
        // fails at checkNotNull before onChannelChanged runs.
        GroupChannelHandler channelEventBroadcaster = (GroupChannelHandler) object;
        Intrinsics.checkNotNull(channelEventBroadcaster, "$this$broadcast");
        channelEventBroadcaster.onChannelChanged(this.$this_broadcast);
        return Unit.INSTANCE;
    }
}
