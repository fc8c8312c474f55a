package app.channel2;

import java.util.List;

/**
 * Sends a channel and a list of urls to a listener through its m method.
 */
public final class ChannelUrlListBroadcast extends be0.l_2 implements ae0.l_2 {

    public final j60.d_2 channel;
    public final List<String> urls;

    public final Object invoke(Object receiver) {
        m60.a_2 broadcastChannelEvent = (m60.a_2)receiver;
        j60.d_2 channel = this.channel;
        List<String> urls = this.urls;

        // Throws if the receiver is null.
        j3.a0_2.e(broadcastChannelEvent, "$this$broadcast");
        broadcastChannelEvent.m(channel, urls);
        return nd0.n_2.a;
    }

    public ChannelUrlListBroadcast(j60.d_2 channel, List<String> urls) {
        super(1);
        this.channel = channel;
        this.urls = urls;
    }

}
