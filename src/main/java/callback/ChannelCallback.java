// Stand-in for the chat SDK's (not served) group channel handler: the fetched or entered channel,
// or the error that ended the request (then the channel is null).
package callback;

import com.sendbird.android.exception.SendbirdException;

import app.channel.GroupChannel;

public interface ChannelCallback {
    void onResult(GroupChannel channel, SendbirdException e);
}
