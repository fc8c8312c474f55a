package app.channel2;

/**
 * Sends a group channel to a group listener through B, then through d.
 */
public final class GroupChannelDeleteBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;

    public final Object invoke(Object receiver) {
        m60.n_2 broadcastChannelEvent = (m60.n_2) receiver;
        j60.d_2 channel = this.channel;

        j3.a0_2.e(broadcastChannelEvent, "$this$broadcastGroupChannel");
        // The cast throws if the channel is not a j60.l_2, before d is called.
        broadcastChannelEvent.B((j60.l_2) channel);
        broadcastChannelEvent.d(channel);
        return nd0.n_2.a;
    }

    public GroupChannelDeleteBroadcast(j60.d_2 channel) {
        super(1);
        this.channel = channel;
    }

}
