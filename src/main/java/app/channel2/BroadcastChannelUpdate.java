/*
 * Wraps a channel as a one-argument function that null-checks its GroupChannelHandler argument,
 * calls onChannelFrozen with the held channel and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastChannelUpdate extends Lambda implements Function1 {
    public final BaseChannel channel;

    public BroadcastChannelUpdate(BaseChannel channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        // A non-handler argument fails this cast with ClassCastException, before the null check is
        // reached.
        GroupChannelHandler broadcast = (GroupChannelHandler) obj;
        Intrinsics.checkNotNullParameter(broadcast, "$this$broadcast");
        broadcast.onChannelFrozen(this.channel);
        return Unit.INSTANCE;
    }
}
