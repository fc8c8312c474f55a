/*
 * Holds a channel and a user, and works as a one-argument function. Applied to a
 * GroupChannelHandler, it calls onUserBanned with them and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import channel.member.CurrentUser;
import channel.member.RestrictedUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChannelSenderBroadcast extends Lambda implements Function1 {

    public final BaseChannel channel;
    public final CurrentUser sender;

    public final Object invoke(Object receiver) {
        GroupChannelHandler broadcastChannelEvent = (GroupChannelHandler)receiver;
        BaseChannel channel = this.channel;
        CurrentUser sender = this.sender;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        // The field is typed CurrentUser, but onUserBanned receives it cast to RestrictedUser. The
        // object must really be a RestrictedUser, or ClassCastException is thrown before the
        // handler runs.
        broadcastChannelEvent.onUserBanned(channel, (RestrictedUser) sender);
        return Unit.INSTANCE;
    }

    public ChannelSenderBroadcast(BaseChannel channel, CurrentUser sender) {
        super(1);
        this.channel = channel;
        this.sender = sender;
    }

}
