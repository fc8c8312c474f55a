/*
 * Receives the result of a channel list load and forwards any returned channels to the
 * collection's observer, reported as channels added by a channel changelog.
 */
package app.collection;

import com.sendbird.android.exception.SendbirdException;
import app.handler.CollectionObserver;
import app.handler.ChannelListResultCallback;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ChannelListResultHandler implements ChannelListResultCallback {

    public final GroupChannelCollection collection;

    public ChannelListResultHandler(GroupChannelCollection groupChannelCollection) {
        this.collection = groupChannelCollection;
    }

    @Override
    public final void onResult(List list, SendbirdException sendbirdException) {
        GroupChannelCollection groupChannelCollection = this.collection;
        Intrinsics.checkNotNullParameter(groupChannelCollection, "this$0");
        // A null list produces no callback. The exception argument is never read, so a failed load
        // notifies no one.
        if (list != null) {
            CollectionObserver channelChangeListener = groupChannelCollection.handler;
            // The observer is optional. With no handler set, the loaded channels are dropped
            // without any report.
            if (channelChangeListener != null) {
                channelChangeListener.onChannelsAdded(new GroupChannelContext(CollectionEventSource.CHANNEL_CHANGELOG), list);
            }
        }
    }
}
