package app.channel;

import base.Unit;
import functions.BroadcastFunction;
import internal.LambdaBase;
import manager.ChannelHandler;
import util.Checks;

/**
 * Event-bus action that tells each channel handler it is invoked with that this group channel
 * changed.
 */
public final class BroadcastInternalDispatcher extends LambdaBase implements BroadcastFunction {
    public final GroupChannel $this_broadcastInternal;

    public BroadcastInternalDispatcher(GroupChannel groupChannel) {
        super(1);
        this.$this_broadcastInternal = groupChannel;
    }

    @Override
    public final Object invoke(Object object) {
        ChannelHandler channelHandler = (ChannelHandler) object;
        Checks.checkNotNull(channelHandler, "$this$broadcastInternal");
        channelHandler.onChannelChanged(this.$this_broadcastInternal);
        return Unit.INSTANCE;
    }
}
