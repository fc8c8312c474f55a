/*
 * A one-argument callback that reports a captured list of messages to the captured collection as
 * sent-message events.
 */
package app.collection;

import kotlin.Unit;
import app.channel.BaseChannel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.message.model.BaseMessage;

import java.util.List;

public final class SendMessagesAction extends Lambda implements Function1 {

    public final BaseMessageCollection<BaseChannel> collection;

    public final List<BaseMessage> messages;

    @Override
    public final Object invoke(Object obj) {
        // The argument is only null-checked. The captured collection does the work.
        Intrinsics.checkNotNullParameter((BaseMessageCollection) obj, "it");
        // Unlike the fill and pending callbacks, this goes through notifyMessageEvent with
        // EVENT_MESSAGE_SENT, a source whose isFromEvent flag is true.
        this.collection.notifyMessageEvent(CollectionEventSource.EVENT_MESSAGE_SENT, this.messages);
        return Unit.INSTANCE;
    }

    public SendMessagesAction(BaseMessageCollection<BaseChannel> baseMessageCollection, List<? extends BaseMessage> list) {
        super(1);
        this.collection = baseMessageCollection;
        this.messages = (List<BaseMessage>) list;
    }
}
