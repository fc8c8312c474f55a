// Stand-in for the chat SDK's (not served) upsert-result mapping used by the message collection's
// gap fills: the messages that a load's upsert results put in the local cache.
package app.event;

import java.util.ArrayList;
import java.util.List;

import app.message.model.BaseMessage;
import app.messagecache.MessageUpsertResult;

public final class ResultMapper {
    private ResultMapper() {
    }

    /** The upserted message of each result (a pending or failed send the server now holds). */
    public static List<BaseMessage> toMessages(List<MessageUpsertResult> results) {
        ArrayList<BaseMessage> messages = new ArrayList<>();
        for (MessageUpsertResult result : results) {
            messages.add(result.upsertedMessage);
        }
        return messages;
    }
}
