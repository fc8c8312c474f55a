/*
 * Holds a channel and works as a one-argument function. Applied to a GroupChannelHandler, it first
 * reports a pinned-message update and then a channel change, and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import app.channel.GroupChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GroupChannelDeleteBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;

    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler) receiver;
        BaseChannel channel = this.channel;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcastGroupChannel");
        // The cast throws if the channel is not a GroupChannel, before onPinnedMessageUpdated is called.
        broadcastChannelEvent.onPinnedMessageUpdated((GroupChannel) channel);
        // This call runs only if onPinnedMessageUpdated returned normally. An exception there
        // skips the channel-changed report.
        broadcastChannelEvent.onChannelChanged(channel);
        return Unit.INSTANCE;
    }

    public GroupChannelDeleteBroadcast(BaseChannel channel) {
        super(1);
        this.channel = channel;
    }

}
