/*
 * Function that ignores its argument and passes the captured message list to the collection's
 * updateMessages under the MESSAGE_FILL source.
 */
package app.collection;

import app.channel.BaseChannel;
import app.message.model.BaseMessage;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MessageFillCopyLambda  extends Lambda implements Function1 {
    public final List<BaseMessage> messages;
    public final BaseMessageCollection<BaseChannel> collection;

    @Override
    public final Object invoke(Object value) {
        CollectionEventSource notificationType = CollectionEventSource.MESSAGE_FILL;
        List messages = this.messages;

        collection.updateMessages(notificationType, messages);
        return Unit.INSTANCE;
    }

    /**
     * The list is stored as given through an unchecked cast, so invoke sees its contents as they
     * are at run time.
     */
    public MessageFillCopyLambda(BaseMessageCollection<BaseChannel> collection, List<? extends BaseMessage> messages) {
        super(1);
        this.collection = collection;
        this.messages = (List<BaseMessage>)messages;

    }
}
