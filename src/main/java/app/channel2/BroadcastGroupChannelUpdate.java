package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BroadcastGroupChannelUpdate extends Lambda implements Function1 {
    public final j60.d_2 channel;
    public final c90.j_2 user;
    public final c90.a_2 params;

    public BroadcastGroupChannelUpdate(j60.d_2 channel, c90.j_2 user, c90.a_2 params) {
        super(1);
        this.channel = channel;
        this.user = user;
        this.params = params;
    }

    @Override
    public final Object invoke(Object obj) {
        m60.n_2 broadcastGroupChannel = (m60.n_2) obj;
        Intrinsics.checkNotNullParameter(broadcastGroupChannel, "$this$broadcastGroupChannel");
        // Calls G with the channel cast to j60.l_2 and the params. A non-group channel throws
        // ClassCastException at the cast.
        broadcastGroupChannel.G((j60.l_2) this.channel, this.params);
        return Unit.INSTANCE;
    }
}
