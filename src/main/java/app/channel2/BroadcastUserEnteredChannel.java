package app.channel2;

import app.channel.BaseChannel;
import app.channel.OpenChannel;
import channel.member.CurrentUser;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastUserEnteredChannel extends Lambda implements Function1 {
    public final BaseChannel channel;
    public final CurrentUser user;

    public BroadcastUserEnteredChannel(BaseChannel channel, CurrentUser user) {
        super(1);
        this.channel = channel;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        // The channel must be an OpenChannel, or the cast throws ClassCastException. A null receiver,
        // channel or user throws before Unit is returned.
        Intrinsics.checkNotNullParameter((OpenChannelHandler) obj, "$this$broadcastOpenChannel");
        OpenChannel channel = (OpenChannel) this.channel;
        CurrentUser user = this.user;
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
        return Unit.INSTANCE;
    }
}
