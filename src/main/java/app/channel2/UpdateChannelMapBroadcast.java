package app.channel2;

import java.util.Map;

/**
 * Sends a channel and a string-to-integer map to a listener through its l method.
 */
public final class UpdateChannelMapBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;
    public final Map<String, Integer> counts;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        Map<String, Integer> counts = this.counts;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.l(channel, counts);
        return nd0.n_2.a;
    }

    public UpdateChannelMapBroadcast(j60.d_2 channel, Map<String, Integer> counts) {
        super(1);
        this.channel = channel;
        this.counts = counts;
    }

}
