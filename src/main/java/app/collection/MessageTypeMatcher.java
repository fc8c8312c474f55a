package app.collection;

import app.message.model.BaseMessage;

/**
 * Predicate that is true when a message's parent id equals the captured message's messageId.
 */
public final class MessageTypeMatcher extends be0.l_2 implements ae0.l_2 {
    public final BaseMessage message;

    public MessageTypeMatcher(BaseMessage baseMessage) {
        super(1);
        this.message = baseMessage;
    }

    @Override
    public final Object invoke(Object o) {
        BaseMessage baseMessage = (BaseMessage) o;
        j3.a0_2.e(baseMessage, "it");
        return Boolean.valueOf(baseMessage.getParentMessageId() == this.message.messageId);
    }
}
