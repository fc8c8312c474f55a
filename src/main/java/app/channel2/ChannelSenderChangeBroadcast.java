package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a channel and a sender to a listener through its x method.
 */
public final class ChannelSenderChangeBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;
    public final c90.j_2 sender;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        c90.j_2 sender = this.sender;

        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.x(channel, sender);
        return Unit.INSTANCE;
    }

    public ChannelSenderChangeBroadcast(j60.d_2 channel, c90.j_2 sender) {
        super(1);
        this.channel = channel;
        this.sender = sender;
    }

}
