package app.channel2;

import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Sends a channel and a string-to-integer map to a listener through its l method.
 */
public final class UpdateChannelMapBroadcast extends Lambda implements Function1 {

    public final j60.d_2 channel;
    public final Map<String, Integer> counts;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        Map<String, Integer> counts = this.counts;

        // Throws if the receiver is null.
        Intrinsics.checkNotNullParameter(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.l(channel, counts);
        return Unit.INSTANCE;
    }

    public UpdateChannelMapBroadcast(j60.d_2 channel, Map<String, Integer> counts) {
        super(1);
        this.channel = channel;
        this.counts = counts;
    }

}
