/*
 * Function that ignores its argument and hands the captured messages to notifyMessagesAdded of the
 * captured collection, tagged with the EVENT_MESSAGE_SENT source.
 */
package app.collection;

import app.channel.BaseChannel;
import app.message.model.BaseMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class EventMessageSentLambda extends Lambda implements Function1 {

    public final List<BaseMessage> messages;
    public final BaseMessageCollection<BaseChannel> collection;

    @Override
    public final Object invoke(Object value) {
        CollectionEventSource notificationType = CollectionEventSource.EVENT_MESSAGE_SENT;
        List messages = this.messages;

        collection.notifyMessagesAdded(notificationType, messages);
        return Unit.INSTANCE;
    }

    public EventMessageSentLambda(BaseMessageCollection<BaseChannel> collection, List<? extends BaseMessage> messages) {
        // The list is kept by reference through an unchecked cast.
        super(1);
        this.collection = collection;
        this.messages = (List<BaseMessage>)messages;

    }
}
