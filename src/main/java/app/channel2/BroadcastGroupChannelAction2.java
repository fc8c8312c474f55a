package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Calls F on the receiver with the held channel cast to j60.l_2; a channel of another type throws
 * ClassCastException.
 */
public final class BroadcastGroupChannelAction2 extends Lambda implements Function1 {
    public final j60.d_2 channel;

    public BroadcastGroupChannelAction2(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        m60.n_2 broadcastGroupChannel = (m60.n_2) obj;
        Intrinsics.checkNotNullParameter(broadcastGroupChannel, "$this$broadcastGroupChannel");
        broadcastGroupChannel.F((j60.l_2) this.channel);
        return Unit.INSTANCE;
    }
}
