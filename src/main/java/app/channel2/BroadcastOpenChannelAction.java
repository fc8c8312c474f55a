/*
 * Wraps a channel as a one-argument function over an OpenChannelHandler that always returns Unit
 * once its argument passes the checks.
 */
package app.channel2;

import app.channel.BaseChannel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.collections.CollectionsKt;

public final class BroadcastOpenChannelAction extends Lambda implements Function1 {
    public final BaseChannel channel;

    public BroadcastOpenChannelAction(BaseChannel channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast runs first, so a wrong type throws ClassCastException and a null throws from
        // the null check.
        Intrinsics.checkNotNullParameter((OpenChannelHandler) obj, "$this$broadcastOpenChannel");
        // Passes the channel to listOf unchanged. The receiver is only null-checked.
        CollectionsKt.listOf(this.channel);
        return Unit.INSTANCE;
    }
}
