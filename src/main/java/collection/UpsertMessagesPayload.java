package collection;

import java.util.ArrayList;
import java.util.List;

import app.message.model.BaseMessage;

/**
 * What the first API load of a message collection brought: the messages it shows (newer ones
 * loaded after it are added), and the local pending or failed copies the API's messages replaced.
 */
public final class UpsertMessagesPayload {
    public final List<BaseMessage> messages;
    public final List<BaseMessage> replacedMessages;

    public UpsertMessagesPayload(List<? extends BaseMessage> messages, List<BaseMessage> replacedMessages) {
        this.messages = new ArrayList<>(messages);
        this.replacedMessages = replacedMessages;
    }
}
