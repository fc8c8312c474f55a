/*
 * A one-argument callback that hands one newly created pending message to the captured collection,
 * wrapped in a single-element list and tagged LOCAL_MESSAGE_PENDING_CREATED.
 */
package app.collection;

import kotlin.Unit;
import app.channel.BaseChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.message.model.BaseMessage;
import kotlin.collections.CollectionsKt;

public final class PendingCreatedAction extends Lambda implements Function1 {

    public final BaseMessageCollection<BaseChannel> collection;

    public final BaseMessage message;

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked. The captured collection and message do the work.
        Intrinsics.checkNotNullParameter((BaseMessageCollection) obj, "it");
        // 4 marks the trailing flag as left at its default
        this.collection.handleMessages(CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED, CollectionsKt.listOf(this.message), false);
        return Unit.INSTANCE;
    }

    public PendingCreatedAction(BaseMessageCollection<BaseChannel> baseMessageCollection, BaseMessage baseMessage) {
        super(1);
        this.collection = baseMessageCollection;
        // The message is held until invocation. listOf wraps it in a new one-element list on each
        // call.
        this.message = baseMessage;
    }
}
