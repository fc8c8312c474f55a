/*
 * For each message, removes its rows in the channel that have not succeeded, matched by request
 * id, and returns one Boolean per message in the same order, true when something was deleted.
 * MessageDaoImpl.m runs it in a transaction.
 */
package app.db.message;

import app.message.model.BaseMessage;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteLocalMessagesTask extends Lambda implements Function0 {

    public final List<BaseMessage> messages;
    public final MessageDaoImpl dao;
    public final String channelUrl;

    public DeleteLocalMessagesTask(List<? extends BaseMessage> messages, MessageDaoImpl dao, String channelUrl) {
        super(0);
        this.messages = (List<BaseMessage>) messages;
        this.dao = dao;
        this.channelUrl = channelUrl;
    }

    @Override
    public final Object invoke() {
        ArrayList<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(messages, 10));

        for (BaseMessage message : messages) {
            // SUCCEEDED rows are never matched, so a message whose only row has succeeded yields
            // false.
            boolean res = MessageDaoImpl.existsUnsentMessage(dao, channelUrl, message);
            results.add(Boolean.valueOf(res));
        }
        return results;
    }
}
