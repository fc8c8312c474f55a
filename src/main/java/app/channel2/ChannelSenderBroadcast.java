package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a channel and a sender to a listener through its u method.
 */
public final class ChannelSenderBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;
    public final c90.j_2 sender;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        c90.j_2 sender = this.sender;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        // The cast throws if sender is not a c90.e_2.
        broadcastChannelEvent.u(channel, (c90.e_2) sender);
        return Unit.INSTANCE;
    }

    public ChannelSenderBroadcast(j60.d_2 channel, c90.j_2 sender) {
        super(1);
        this.channel = channel;
        this.sender = sender;
    }

}
