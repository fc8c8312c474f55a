/*
 * An Rx Action that disposes the owner's message collection when it runs. The field is read at run
 * time, not when the action is built, and nothing happens if it is null.
 */
package app.chat;

import app.collection.GroupChannelMessageCollection;
import app.log2.Logger2;
import io.reactivex.functions.Action;

public final class MessageCollectionDisposer implements Action {
    public final ChatCollectionManager owner;

    public MessageCollectionDisposer(final ChatCollectionManager this$0) {
        super();
        this.owner = this$0;
    }

    @Override
    public final void run() {
        final GroupChannelMessageCollection messageCollection = this.owner.messageCollection;
        if (messageCollection != null) {
            Logger2.trace(">> BaseMessageCollection::dispose()");
            messageCollection.dispose(false);
        }
    }
}
