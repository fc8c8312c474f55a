/*
 * A runnable that, when executed, passes one upserted message to the collection's latest-message
 * update, so that update runs on whichever executor receives the task.
 */
package app.collection;

import kotlin.jvm.internal.Intrinsics;
import app.message.model.BaseMessage;

public final class UpsertMessageTask implements Runnable {

    public final BaseMessageCollection collection;

    public final BaseMessage message;

    public UpsertMessageTask(BaseMessageCollection baseMessageCollection, BaseMessage baseMessage) {
        this.collection = baseMessageCollection;
        this.message = baseMessage;
    }

    @Override
    public final void run() {
        BaseMessageCollection baseMessageCollection = this.collection;
        BaseMessage baseMessage = this.message;
        // Both captured values must be non-null. A null fails here when the task runs, not when it
        // is built.
        Intrinsics.checkNotNullParameter(baseMessageCollection, "this$0");
        Intrinsics.checkNotNullParameter(baseMessage, "$upsertedMessage");
        baseMessageCollection.updateLatestMessage(baseMessage);
    }
}
