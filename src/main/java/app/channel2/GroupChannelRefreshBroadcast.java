package app.channel2;

/**
 * Sends a group channel to a group listener through its F method.
 */
public final class GroupChannelRefreshBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.l_2 groupChannel;

    public final Object invoke(Object receiver) {
        m60.n_2 broadcastChannelEvent = (m60.n_2)receiver;
        j60.l_2 groupChannel = this.groupChannel;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcastGroupChannel");
        broadcastChannelEvent.F(groupChannel);
        return nd0.n_2.a;
    }

    public GroupChannelRefreshBroadcast(j60.l_2 groupChannel) {
        super(1);
        this.groupChannel = groupChannel;
    }

}
