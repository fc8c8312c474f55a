package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;
import io.reactivex.CompletableEmitter;

/**
 * Appends the sent message to the open collection, logs the new count and completes the emitter.
 */
public final class MessageCountCallback implements m60.y_2 {
    public final CompletableEmitter emitter;
    public final ChatCollectionManager owner;

    public MessageCountCallback(final CompletableEmitter $emitter, final ChatCollectionManager this$0) {
        super();
        this.emitter = $emitter;
        this.owner = this$0;
    }

    @Override
    public final void a(final x70.t_2 userMessage, final SendbirdException ex) {
        // On error nothing is appended and the emitter is failed instead of completed.
        if (ex != null) {
            ((CompletableEmitter) this.emitter).onError(ex);
        }
        else {
            final l60.f_2 messageCollection = this.owner.messageCollection;
            if (messageCollection != null) {
                od0.q.T0(messageCollection.A(), userMessage);
            }
            final l60.f_2 messageCollection2 = this.owner.messageCollection;
            // With no open collection, the logged count is an empty string rather than zero.
            String charSequence;
            if (messageCollection2 == null) {
                charSequence = null;
            }
            else {
                charSequence = Integer.valueOf(messageCollection2.A().size()).toString();
            }
            if (charSequence == null) {
                charSequence = "";
            }
            Log.e("message count", charSequence);
            ((CompletableEmitter) this.emitter).onComplete();
        }
    }
}
