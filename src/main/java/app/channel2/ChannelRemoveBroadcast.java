package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a channel to a listener through its r method.
 */
public final class ChannelRemoveBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;

        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.r(channel);
        return Unit.INSTANCE;
    }

    public ChannelRemoveBroadcast(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

}
