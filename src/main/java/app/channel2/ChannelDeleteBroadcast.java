package app.channel2;

/**
 * Sends a channel to a listener through its d method.
 */
public final class ChannelDeleteBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.d(channel);
        return nd0.n_2.a;
    }

    public ChannelDeleteBroadcast(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

}
