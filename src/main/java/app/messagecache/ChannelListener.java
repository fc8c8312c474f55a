/*
 * Single callback that ChannelNotifier invokes with its captured channel.
 */
package app.messagecache;

public interface ChannelListener {
    void onMessageCacheBroadcastChannelChanged(app.channel.BaseChannel channel);
}
