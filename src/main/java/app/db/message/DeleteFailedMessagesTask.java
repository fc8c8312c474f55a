/*
 * Deletes the failed copies of given messages in one channel and returns the request ids of those
 * actually removed, in input order. MessageDaoImpl.deleteFailedMessages runs it in a transaction.
 */
package app.db.message;

import app.channel.BaseChannel;
import app.log2.LogTag;
import app.log2.Logger2;
import app.message.model.BaseMessage;
import app.message.model.SendingStatus;

import java.util.ArrayList;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteFailedMessagesTask extends Lambda implements Function0 {
    public final List<BaseMessage> messages;
    public final MessageDaoImpl dao;
    public final BaseChannel channel;

    public DeleteFailedMessagesTask(List<? extends BaseMessage> messages, MessageDaoImpl dao, BaseChannel channel) {
        super(0);
        this.messages = (List<BaseMessage>) messages;
        this.dao = dao;
        this.channel = channel;
    }

    @Override
    public final Object invoke() {
        ArrayList<BaseMessage> deletedMessages = new ArrayList<>();

        for (BaseMessage message : messages) {
            Logger2.INSTANCE.log(LogTag.DB, "deleteFailedMessage in channel: " + channel.getUrl() + ", messageId: " + message.messageId + ", requestId: " + message.getRequestId());
            boolean deleted = false;
            SendingStatus failed = SendingStatus.FAILED;
            // Both checks must hold: the in-memory message must be FAILED, and the delete, matched
            // by channel, request id and FAILED status, must remove at least one row. A message
            // listed twice is reported once, since its second delete removes nothing.
            if (message.getSendingStatus() == failed && dao.deleteRows("sendbird_message_table", "channel_url = ? AND request_id = ? AND sending_status = ?",
                    new String[]{channel.getUrl(), message.getRequestId(), failed.getValue()}) >= 1) {
                deleted = true;
            }
            if (deleted) {
                deletedMessages.add(message);
            }
        }

        // collectionSizeOrDefault only presizes the list; the ids are then mapped one for one from
        // the removed messages.
        ArrayList<String> requestIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(deletedMessages, 10));
        for (BaseMessage message : deletedMessages) {
            requestIds.add(message.getRequestId());
        }

        return requestIds;
    }
}
