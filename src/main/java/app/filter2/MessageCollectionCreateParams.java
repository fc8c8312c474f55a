/*
 * Groups what is needed to create a message collection: the group channel, the message list
 * parameters, a long starting point and an optional handler. channel and messageListParams are
 * checked non-null at construction, and channel is final. equals, hashCode and toString cover all
 * four fields.
 */
package app.filter2;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import app.channel.GroupChannel;

import app.handler.MessageCollectionHandler;

public final class MessageCollectionCreateParams {
    public final GroupChannel channel;

    public MessageListParams messageListParams;
    public long startingPoint;
    public MessageCollectionHandler messageCollectionHandler;

    /**
     * Only channel and messageListParams are checked. messageCollectionHandler may be null, and
     * both equals and hashCode allow for that.
     */
    public MessageCollectionCreateParams(GroupChannel groupChannel, MessageListParams messageListParams, long startingPoint, MessageCollectionHandler messageCollectionHandler) {
        Intrinsics.checkNotNullParameter(groupChannel, "channel");
        Intrinsics.checkNotNullParameter(messageListParams, "messageListParams");
        this.channel = groupChannel;
        this.messageListParams = messageListParams;
        this.startingPoint = startingPoint;
        this.messageCollectionHandler = messageCollectionHandler;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("MessageCollectionCreateParams(channel=");
        builder.append(this.channel);
        builder.append(", messageListParams=");
        builder.append(this.messageListParams);
        builder.append(", startingPoint=");
        builder.append(this.startingPoint);
        builder.append(", messageCollectionHandler=");
        builder.append(this.messageCollectionHandler);
        builder.append(')');
        return builder.toString();
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageCollectionCreateParams)) {
            return false;
        }
        MessageCollectionCreateParams messageCollectionCreateParams = (MessageCollectionCreateParams) other;
        if (!Intrinsics.areEqual(this.channel, messageCollectionCreateParams.channel)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.messageListParams, messageCollectionCreateParams.messageListParams)) {
            return false;
        }
        // startingPoint is compared numerically; the object fields go through the null-tolerant
        // areEqual.
        if (this.startingPoint != messageCollectionCreateParams.startingPoint) {
            return false;
        }
        return Intrinsics.areEqual(this.messageCollectionHandler, messageCollectionCreateParams.messageCollectionHandler);
    }

    public int hashCode() {
        int hashCode = (this.messageListParams.hashCode() + (this.channel.hashCode() * 31)) * 31;
        long start = this.startingPoint;
        // The long is folded to an int by XOR of its high and low 32 bits. For startingPoint
        // 0x100000005, the high half 1 XOR the value gives 0x100000004, and its int cast is 4.
        int combined = (hashCode + ((int) (start ^ start >>> 32))) * 31;
        MessageCollectionHandler messageCollectionHandler = this.messageCollectionHandler;
        // A null handler contributes 0 to the hash.
        return combined + (messageCollectionHandler == null ? 0 : messageCollectionHandler.hashCode());
    }
}
