package app.messagecache;

/**
 * Captures a channel; invoke casts its argument to ChannelListener and passes that channel to
 * onChannel.
 */
public final class ChannelNotifier extends be0.l_2 implements ae0.l_2 {
    public final j60.d_2 $channel;

    public ChannelNotifier(j60.d_2 channel) {
        super(1);
        this.$channel = channel;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelListener channelListener = (ChannelListener) obj;
        channelListener.onChannel(this.$channel);
        return nd0.n_2.a;
    }
}
