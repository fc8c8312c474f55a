// Stand-in for the chat SDK's (not served) message context: why a collection reports messages
// (the event source) and the sending status of the messages it reports.
package app.collection;

import app.message.model.SendingStatus;

public final class MessageContext extends BaseMessageContext {
    public final SendingStatus messagesSendingStatus;

    public MessageContext(CollectionEventSource collectionEventSource, SendingStatus messagesSendingStatus) {
        super(collectionEventSource);
        this.messagesSendingStatus = messagesSendingStatus;
    }

    @Override
    public String toString() {
        return "MessageContext(messagesSendingStatus=" + messagesSendingStatus + ") " + super.toString();
    }
}
