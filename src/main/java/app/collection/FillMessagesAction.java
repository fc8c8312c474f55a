/*
 * A one-argument callback that feeds a captured list of messages into the captured collection as a
 * fill result, tagged MESSAGE_FILL.
 */
package app.collection;

import kotlin.Unit;
import app.channel.BaseChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.message.model.BaseMessage;

import java.util.List;

public final class FillMessagesAction extends Lambda implements Function1 {

    public final BaseMessageCollection<BaseChannel> collection;

    public final List<BaseMessage> messages;

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked. The captured collection does the work.
        Intrinsics.checkNotNullParameter((BaseMessageCollection) obj, "it");
        this.collection.handleMessages(CollectionEventSource.MESSAGE_FILL, this.messages);
        return Unit.INSTANCE;
    }

    public FillMessagesAction(BaseMessageCollection<BaseChannel> baseMessageCollection, List<? extends BaseMessage> list) {
        super(1);
        this.collection = baseMessageCollection;
        // An unchecked cast of the element type. The list is kept by reference, so changes the
        // caller makes before invocation are seen.
        this.messages = (List<BaseMessage>) list;
    }
}
