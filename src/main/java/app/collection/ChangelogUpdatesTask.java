/*
 * Observer step that reports a ChangelogBatch's removedMessages list through onChannelsUpdated,
 * together with the batch's source context.
 */
package app.collection;

import app.handler.CollectionObserver;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ChangelogUpdatesTask extends Lambda implements Function1 {
    public final ChangelogBatch batch;

    @Override
    public final Object invoke(Object value) {
        CollectionObserver observer = (CollectionObserver) value;
        ChangelogBatch batch = this.batch;
        // notifyChanges creates this step only when that list is non-empty.
        observer.onChannelsUpdated(batch.sourceHolder, batch.removedMessages);
        return Unit.INSTANCE;
    }

    public ChangelogUpdatesTask(ChangelogBatch batch) {
        super(1);
        this.batch = batch;
    }
}
