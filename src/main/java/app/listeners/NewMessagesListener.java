/*
 * A callback that takes a list of channel managers when new messages arrive and returns a list of
 * them.
 */
package app.listeners;

import java.util.List;

import app.channel2.ChannelManager;

public interface NewMessagesListener {
    List<ChannelManager> onNewMessagesReceived(List<ChannelManager> channelManagers);
}
