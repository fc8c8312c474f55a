/*
 * Holds a channel and a user, and works as a one-argument function. Applied to a
 * GroupChannelHandler, it calls onUserUnbanned with them and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import channel.member.CurrentUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelSenderWriteBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;
    public final CurrentUser sender;

    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;
        CurrentUser sender = this.sender;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        // The user goes through uncast, so no runtime type check applies to it here.
        broadcastChannelEvent.onUserUnbanned(channel, sender);
        return Unit.INSTANCE;
    }

    public ChannelSenderWriteBroadcast(BaseChannel channel, CurrentUser sender) {
        super(1);
        this.channel = channel;
        this.sender = sender;
    }

}
