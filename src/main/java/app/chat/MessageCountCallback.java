/*
 * Completes an Rx Completable when a user-message callback reports back. An exception is passed to
 * onError. Otherwise it logs the size of the owner's current message list and completes.
 */
package app.chat;

import android.util.Log;

import com.sendbird.android.exception.SendbirdException;
import io.reactivex.CompletableEmitter;

import app.collection.GroupChannelMessageCollection;
import app.handler.ErrorListener;
import app.message.model.UserMessage;
import kotlin.collections.CollectionsKt;

public final class MessageCountCallback implements ErrorListener {
    public final CompletableEmitter emitter;
    public final ChatCollectionManager owner;

    public MessageCountCallback(final CompletableEmitter $emitter, final ChatCollectionManager this$0) {
        super();
        this.emitter = $emitter;
        this.owner = this$0;
    }

    @Override
    public final void onResult(final UserMessage userMessage, final SendbirdException ex) {
        if (ex != null) {
            this.emitter.onError(ex);
        }
        else {
            final GroupChannelMessageCollection messageCollection = this.owner.messageCollection;
            if (messageCollection != null) {
                CollectionsKt.plus(messageCollection.getMessageList().getMessages(), userMessage);
            }
            // The owner's field is read again here rather than reusing the earlier local.
            final GroupChannelMessageCollection messageCollection2 = this.owner.messageCollection;
            String charSequence;
            if (messageCollection2 == null) {
                // A missing collection yields null, which is turned into an empty string below so
                // Log.e always gets a message. Example: 12 messages logs "12".
                charSequence = null;
            }
            else {
                charSequence = Integer.valueOf(messageCollection2.getMessageList().getMessages().size()).toString();
            }
            if (charSequence == null) {
                charSequence = "";
            }
            Log.e("message count", charSequence);
            // Completes in every non-error case, even when no message collection exists.
            this.emitter.onComplete();
        }
    }
}
