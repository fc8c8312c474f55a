package app.channel;

import base.Unit;
import callback.ChannelEventBroadcaster;
import functions.BroadcastFunction;
import internal.LambdaBase;
import util.Checks;

/**
 * Event-bus action that passes this group channel to the broadcast method of each broadcaster it
 * is invoked with.
 */
public final class BroadcastDispatcher extends LambdaBase implements BroadcastFunction {
    public final GroupChannel $this_broadcast;

    public BroadcastDispatcher(GroupChannel groupChannel) {
        super(1);
        this.$this_broadcast = groupChannel;
    }

    @Override
    public final Object invoke(Object object) {
        ChannelEventBroadcaster channelEventBroadcaster = (ChannelEventBroadcaster) object;
        Checks.checkNotNull(channelEventBroadcaster, "$this$broadcast");
        channelEventBroadcaster.broadcast(this.$this_broadcast);
        return Unit.INSTANCE;
    }
}
