// Stand-in for the chat SDK's (not served) receiver of its group-channel broadcasts, as
// app.channel2.BroadcastGroupChannelAction calls it: told that a group channel was updated.
package handler;

import app.channel.GroupChannel;

public interface GroupChannelBroadcastReceiver {
    void onGroupChannelUpdated(GroupChannel channel);
}
