package app.channel2;

/**
 * Sends a channel and a sender to a listener through its w method.
 */
public final class ChannelSenderWriteBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;
    public final c90.j_2 sender;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        c90.j_2 sender = this.sender;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.w(channel, sender);
        return nd0.n_2.a;
    }

    public ChannelSenderWriteBroadcast(j60.d_2 channel, c90.j_2 sender) {
        super(1);
        this.channel = channel;
        this.sender = sender;
    }

}
