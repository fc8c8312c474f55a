package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastChannelUpdate extends Lambda implements Function1 {
    public final j60.d_2 channel;

    public BroadcastChannelUpdate(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        m60.a_2 broadcast = (m60.a_2) obj;
        Intrinsics.checkNotNullParameter(broadcast, "$this$broadcast");
        // Calls f on the receiver with the held channel, with no cast, so any channel type is
        // accepted here.
        broadcast.f(this.channel);
        return Unit.INSTANCE;
    }
}
