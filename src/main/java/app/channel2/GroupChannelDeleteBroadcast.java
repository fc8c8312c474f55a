package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a group channel to a group listener through B, then through d.
 */
public final class GroupChannelDeleteBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;

    public final Object invoke(Object receiver) {
        m60.n_2 broadcastChannelEvent = (m60.n_2) receiver;
        j60.d_2 channel = this.channel;

        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcastGroupChannel");
        // The cast throws if the channel is not a j60.l_2, before d is called.
        broadcastChannelEvent.B((j60.l_2) channel);
        broadcastChannelEvent.d(channel);
        return Unit.INSTANCE;
    }

    public GroupChannelDeleteBroadcast(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

}
