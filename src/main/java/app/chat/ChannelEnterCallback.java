package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;

import app.channel.GroupChannel;
import callback.ChannelCallback;
import io.reactivex.ObservableEmitter;

/**
 * Starts observing messages once the channel is entered. Errors are logged and passed to the emitter.
 */
public final class ChannelEnterCallback implements ChannelCallback {
    public final ChatCollectionManager owner;
    public final ObservableEmitter emitter;

    public ChannelEnterCallback(final ChatCollectionManager this$0, final ObservableEmitter $emitter) {
        super();
        this.emitter = $emitter;
        this.owner = this$0;
    }

    @Override
    public final void onResult(final GroupChannel groupChannel, final SendbirdException ex) {
        if (ex != null) {
            // The emitter is signalled on error or on a null channel, so subscribers get a
            // terminal event.
            Log.e("SB", ex.toString());
            this.emitter.tryOnError(ex);
        }
        else if (groupChannel != null) {
            final ChatCollectionManager owner = this.owner;
            final ObservableEmitter emitter = this.emitter;
            owner.observeMessages(emitter, groupChannel);
        }
        else {
            this.emitter.tryOnError(new IllegalStateException("Entered channel is null"));
        }
    }
}
