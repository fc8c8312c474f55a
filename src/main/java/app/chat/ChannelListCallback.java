/*
 * Merges a fetched channel list into the owner's channel cache. An error is only logged, and a
 * null list without an error is ignored.
 */
package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import java.util.List;

import app.handler.ChannelListResultCallback;

public final class ChannelListCallback implements ChannelListResultCallback {
    public final ChatCollectionManager owner;

    public ChannelListCallback(final ChatCollectionManager this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public final void onResult(final List list, final SendbirdException ex) {
        if (ex != null) {
            Log.e("SENDBIRD ERR", ex.toString());
        }
        else if (list != null) {
            // setChannels merges, so channels already cached but absent from this list stay
            // cached.
            this.owner.channelStore.setChannels(list);
        }
    }
}
