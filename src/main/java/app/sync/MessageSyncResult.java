/*
 * An immutable value holding the outcome of one message sync pass: its direction, the resulting
 * chunk, and whether the loop should run again. equals and hashCode both use all three fields, so
 * results with the same direction, equal chunks and the same flag are interchangeable as set or
 * map keys.
 */
package app.sync;

import app.db.message.MessageChunk;

import kotlin.jvm.internal.Intrinsics;

public final class MessageSyncResult {
    public final MessageSync.Direction direction;
    public final MessageChunk newMessageChunk;
    public final boolean runLoopAgain;

    public MessageSyncResult(MessageSync.Direction direction,
                             MessageChunk messageChunk, boolean runLoopAgain) {
        this.direction = direction;
        this.newMessageChunk = messageChunk;
        this.runLoopAgain = runLoopAgain;
    }

    @Override
    public final String toString() {
        return "MessageSyncResult(direction=" + this.direction +
            ", newMessageChunk=" + this.newMessageChunk +
            ", runLoopAgain=" + this.runLoopAgain + ')';
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MessageSyncResult)) return false;

        MessageSyncResult target = (MessageSyncResult)other;
        // The direction is compared by reference, which is enough for enum constants.
        if (this.direction != target.direction) return false;
        // The chunk may be null; Intrinsics.areEqual compares it without a null dereference.
        if (!Intrinsics.areEqual(this.newMessageChunk, target.newMessageChunk)) return false;
        return this.runLoopAgain == target.runLoopAgain;
    }

    @Override
    public final int hashCode() {
        int result = this.direction.hashCode();
        // A null chunk adds 0, which matches equals treating two null chunks as equal. Each step
        // multiplies by 31 before adding the next field.
        result = result * 31 + (newMessageChunk == null ? 0 : newMessageChunk.hashCode());
        result = result * 31 + (runLoopAgain ? 1 : 0);

        return result;
    }
}
