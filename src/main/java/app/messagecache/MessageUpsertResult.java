/*
 * Holds one outcome of a memory-cache upsert: the message that was replaced, which may be null,
 * the new message, and the kind of status change. equals and hashCode use all three fields, so two
 * results are equal only when both message pairs are equal and the type is the same.
 */
package app.messagecache;

import java.util.Objects;

import app.message.model.BaseMessage;

public final class MessageUpsertResult {
    public final BaseMessage previousMessage;
    public final BaseMessage upsertedMessage;
    public final UpsertType type;

    public enum UpsertType {
        PENDING_CREATED,
        PENDING_TO_FAILED,
        PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED,
        FAILED_TO_PENDING,
        TRANSLATED,
        NOTHING
    }

    public MessageUpsertResult(BaseMessage previousMessage, BaseMessage upsertedMessage, UpsertType upsertType) {
        this.previousMessage = previousMessage;
        this.upsertedMessage = upsertedMessage;
        this.type = upsertType;
    }

    /**
     * Example: with no previous message the text is [PENDING_CREATED] null[null] -> r1[PENDING]; a
     * failed send reads [PENDING_TO_FAILED] r1[PENDING] -> r1[FAILED].
     */
    @Override
    public final String toString() {
        StringBuilder sb2 = new StringBuilder();
        sb2.append('[');
        sb2.append(this.type);
        sb2.append("] ");
        BaseMessage previous = this.previousMessage;
        sb2.append(previous == null ? null : previous.getRequestId());
        sb2.append('[');
        BaseMessage previous2 = this.previousMessage;
        sb2.append(previous2 == null ? null : previous2.getSendingStatus());
        sb2.append("] -> ");
        sb2.append(this.upsertedMessage.getRequestId());
        sb2.append('[');
        sb2.append(this.upsertedMessage.getSendingStatus());
        sb2.append(']');
        return sb2.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MessageUpsertResult)) {
            return false;
        }
        MessageUpsertResult messageUpsertResult = (MessageUpsertResult) obj;
        if (!Objects.equals(this.previousMessage, messageUpsertResult.previousMessage)) {
            return false;
        }
        if (!Objects.equals(this.upsertedMessage, messageUpsertResult.upsertedMessage)) {
            return false;
        }
        return this.type == messageUpsertResult.type;
    }

    /**
     * A null previousMessage counts as 0, giving (0 * 31 + upserted hash) * 31 + type hash.
     */
    @Override
    public final int hashCode() {
        BaseMessage previous = this.previousMessage;
        int i11 = 0;
        if (previous != null) {
            i11 = previous.hashCode();
        }
        return ((((i11 * 31) + this.upsertedMessage.hashCode()) * 31) + this.type.hashCode());
    }
}
