/*
 * Wraps a channel in a one-argument Kotlin function that, given a GroupChannelHandler as receiver,
 * calls its onChannelChanged with that channel and returns Unit.
 */
package app.channel2;

import app.channel.BaseChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class BroadcastChannelSyncAction extends Lambda implements Function1
{

    @Override
    public final Object invoke(Object receiver)
    {
        receiver = (GroupChannelHandler)receiver;
        // Throws before the handler is called if the receiver is null.
        Intrinsics.checkNotNullParameter(((GroupChannelHandler) (receiver)), "$this$broadcast");
        ((GroupChannelHandler) (receiver)).onChannelChanged(channel);
        return Unit.INSTANCE;
    }

    public final BaseChannel channel;

    public BroadcastChannelSyncAction(BaseChannel channel)
    {
        // Arity 1 matches the single receiver argument of invoke.
        super(1);
        this.channel = channel;
    }
}
