/*
 * Observer step that reports the upserted channels of a ChangelogBatch through onChannelsAdded,
 * together with the batch's source context.
 */
package app.collection;

import app.handler.CollectionObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangelogActionsTask extends Lambda implements Function1 {
    public final ChangelogBatch batch;

    @Override
    public final Object invoke(Object value) {
        CollectionObserver observer = (CollectionObserver) value;
        ChangelogBatch batch = this.batch;
        // notifyChanges builds this step only when upsertedMessages is non-empty.
        observer.onChannelsAdded(batch.sourceHolder, batch.upsertedMessages);
        return Unit.INSTANCE;
    }

    public ChangelogActionsTask(ChangelogBatch batch) {
        super(1);
        this.batch = batch;
    }
}
