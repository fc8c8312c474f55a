/*
 * Holds two message lists for an upsert: a mutable copy of the given messages, and the list of
 * messages to upsert to sent, kept as given.
 */
package app.collection;

import app.message.model.BaseMessage;
import kotlin.collections.EmptyList;
import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.Collection;
import kotlin.collections.CollectionsKt;
import java.util.List;

public final class MessageUpsertState {

    public final ArrayList messages;
    public final List<BaseMessage> upsertToSentMessages;

    public MessageUpsertState(List<? extends BaseMessage> _messages, @NotNull List<? extends BaseMessage> upsertToSentMessages) {
        this.upsertToSentMessages = (List<BaseMessage>)upsertToSentMessages;
        // toMutableList builds a new ArrayList, so changes to messages do not reach the caller's
        // list.
        ArrayList messageCopy = (ArrayList) CollectionsKt.toMutableList((Collection) _messages);
        this.messages = messageCopy;
    }

    /**
     * Starts both lists empty.
     */
    public MessageUpsertState() {

    this((List) EmptyList.INSTANCE, (List) EmptyList.INSTANCE);
    }
}
