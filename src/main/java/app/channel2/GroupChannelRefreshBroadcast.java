package app.channel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a group channel to a group listener through its F method.
 */
public final class GroupChannelRefreshBroadcast extends Lambda implements Function1 {

    public final j60.l_2 groupChannel;

    public final Object invoke(Object receiver) {
        m60.n_2 broadcastChannelEvent = (m60.n_2)receiver;
        j60.l_2 groupChannel = this.groupChannel;

        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcastGroupChannel");
        broadcastChannelEvent.F(groupChannel);
        return Unit.INSTANCE;
    }

    public GroupChannelRefreshBroadcast(j60.l_2 groupChannel) {
        super(1);
        this.groupChannel = groupChannel;
    }

}
