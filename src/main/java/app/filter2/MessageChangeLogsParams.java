/*
 * Carries the two options for a message change-log request, a payload filter and a reply type,
 * with value equality, hashing and a readable toString. Both values are checked non-null, and the
 * no-argument constructor supplies defaults.
 */
package app.filter2;

import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import app.message.filter.FilterOptions;
import app.message.model.ReplyType;

public final class MessageChangeLogsParams {
    public FilterOptions messagePayloadFilter;
    public ReplyType replyType;

    public MessageChangeLogsParams(FilterOptions messagePayloadFilter, ReplyType replyType) {
        Intrinsics.checkNotNullParameter(messagePayloadFilter, "messagePayloadFilter");
        Intrinsics.checkNotNullParameter(replyType, "replyType");
        this.messagePayloadFilter = messagePayloadFilter;
        this.replyType = replyType;
        // Overwrites the assignment above with FilterOptions.copy of the argument, and equals and
        // hashCode then work on that result.
        this.messagePayloadFilter = FilterOptions.copy(messagePayloadFilter);
    }

    public MessageChangeLogsParams() {
        // Uses a FilterOptions with all four flags false (its defaults), together with ReplyType
        // NONE.
        this(new FilterOptions(), ReplyType.NONE);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessageChangeLogsParams)) {
            return false;
        }
        MessageChangeLogsParams messageChangeLogsParams = (MessageChangeLogsParams) other;
        // Two instances are equal when their filters are equal by areEqual and their reply types
        // are the same reference.
        return Intrinsics.areEqual(this.messagePayloadFilter, messageChangeLogsParams.messagePayloadFilter) && this.replyType == messageChangeLogsParams.replyType;
    }

    public int hashCode() {
        // Combines the values as filterHash * 31 + replyTypeHash, over the same two fields that
        // equals compares.
        return (this.messagePayloadFilter.hashCode() * 31) + this.replyType.hashCode();
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("MessageChangeLogsParams(messagePayloadFilter=");
        builder.append(this.messagePayloadFilter);
        builder.append(", replyType=");
        builder.append(this.replyType);
        builder.append(')');
        return builder.toString();
    }
}
