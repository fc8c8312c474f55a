package app.channel2;

import java.util.Map;

/**
 * Sends a channel and a string map to a listener through its o method.
 */
public final class ChannelStringMapBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;
    public final Map<String, String> values;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        Map<String, String> values = this.values;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.o(channel, values);
        return nd0.n_2.a;
    }

    public ChannelStringMapBroadcast(j60.d_2 channel, Map<String, String> values) {
        super(1);
        this.channel = channel;
        this.values = values;
    }

}
