package app.messagecache;

/**
 * Callback that ChannelNotifier invokes with its captured channel.
 */
public interface ChannelListener {
    void onChannel(j60.d_2 channel);
}
