package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastUserEnteredChannel extends Lambda implements Function1 {
    public final j60.d_2 channel;
    public final c90.j_2 user;

    public BroadcastUserEnteredChannel(j60.d_2 channel, c90.j_2 user) {
        super(1);
        this.channel = channel;
        this.user = user;
    }

    @Override
    public final Object invoke(Object obj) {
        // The channel must be a j60.d0_2, or the cast throws ClassCastException. A null receiver,
        // channel or user throws before Unit is returned.
        Intrinsics.checkNotNullParameter((m60.t_2) obj, "$this$broadcastOpenChannel");
        j60.d0_2 channel = (j60.d0_2) this.channel;
        c90.j_2 user = this.user;
        Intrinsics.checkNotNullParameter(channel, "channel");
        Intrinsics.checkNotNullParameter(user, "user");
        return Unit.INSTANCE;
    }
}
