/*
 * Turns a channel-creation callback into an RxJava Single. On failure the Single errors with the
 * exception. On success the new channel is merged into the owner's channel cache and the Single
 * succeeds with its URL.
 */
package app.chat;

import com.sendbird.android.exception.SendbirdException;
import app.channel.GroupChannel;
import callback.ChannelCallback;
import io.reactivex.SingleEmitter;
import kotlin.collections.CollectionsKt;

public final class ChannelCreateHandler implements ChannelCallback {
    public final SingleEmitter emitter;
    public final ChatCollectionManager owner;

    public ChannelCreateHandler(final SingleEmitter $emitter, final ChatCollectionManager this$0) {
        super();
        this.emitter = $emitter;
        this.owner = this$0;
    }

    @Override
    public final void onResult(final GroupChannel groupChannel, final SendbirdException ex) {
        if (ex != null) {
            this.emitter.onError(ex);
        }
        else {
            // The cache is updated before onSuccess, so a subscriber that reacts to the URL can
            // already find the channel through getChannel.
            this.owner.channelStore.setChannels(CollectionsKt.listOf(groupChannel));
            if (groupChannel != null) {
                final SingleEmitter emitter = this.emitter;
                final String channelUrl = groupChannel.getUrl();
                emitter.onSuccess(channelUrl);
            }
        }
    }
}
