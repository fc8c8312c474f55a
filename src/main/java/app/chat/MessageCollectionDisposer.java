package app.chat;

import io.reactivex.functions.Action;

/**
 * Disposes the open message collection, if any, when the stream is torn down.
 */
public final class MessageCollectionDisposer implements Action {
    public final ChatCollectionManager owner;

    public MessageCollectionDisposer(final ChatCollectionManager this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public final void run() {
        final l60.f_2 messageCollection = this.owner.messageCollection;
        if (messageCollection != null) {
            w60.e_2.n(">> BaseMessageCollection::dispose()");
            // The collection reference stays set after disposal.
            messageCollection.b(false);
        }
    }
}
