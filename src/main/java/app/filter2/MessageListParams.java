/*
 * Extends the base message list parameters with a reply type and a subchannel-only flag, and
 * decides whether a given message fits the filter. matches runs four checks in order: message
 * type, sender id, custom type and reply type. At the first failure it logs the reason and returns
 * false. copy rebuilds an instance through the full constructor, which copies the list and filter
 * arguments, and then carries over inclusive. countMessagesNotAt counts the messages whose
 * createdAt differs from a given value.
 */
package app.filter2;

import kotlin.collections.CollectionsKt;
import androidx.camera.core.StringBuilderFactory;

import kotlin.jvm.internal.Intrinsics;

import app.channel.MessageType;
import channel.member.CurrentUser;
import app.concurrent.FieldMath;
import app.log2.Logger2;
import app.message.filter.FilterOptions;
import app.message.model.AdminMessage;
import app.message.model.BaseMessage;
import app.message.model.FileMessage;
import app.message.model.ReplyType;
import app.message.model.UserMessage;

import java.util.Collection;
import java.util.List;

public final class MessageListParams extends BaseMessageListParams {

    /**
     * Starts as NONE under the no-argument constructor, so by default matches rejects every
     * message with a positive parentMessageId.
     */
    public ReplyType replyType;
    public boolean showSubchannelMessagesOnly;

    public MessageListParams() {
        this.replyType = ReplyType.NONE;
    }

    public final boolean matches(BaseMessage baseMessage) {
        boolean matched;
        Intrinsics.checkNotNullParameter(baseMessage, "message");
        MessageType messageType = this.messageType;
        // The labeled block lets a failed sender check break out with matched false and skip the
        // custom type test. The reply type switch runs only when every earlier check passed.
        filter: {
            // USER, FILE and ADMIN each require the matching message class; any other messageType,
            // such as ALL, passes this check.
            if ((messageType == MessageType.USER && !(baseMessage instanceof UserMessage)) || (messageType == MessageType.FILE && !(baseMessage instanceof FileMessage)) || (messageType == MessageType.ADMIN && !(baseMessage instanceof AdminMessage))) {
                Logger2.log("++ Message's message type value doesn't match");
                matched = false;
            } else {
                Collection collection = this.userIds;
                // A null or empty userIds list turns the sender check off. Otherwise, a message
                // with no sender or a null sender id fails before the list is consulted.
                boolean noUserIds = collection == null || collection.isEmpty();
                String senderId = null;
                if (!noUserIds) {
                    CurrentUser sender = baseMessage.getSender();
                    if (sender != null) {
                        senderId = sender.getUserId();
                    }
                    if (senderId == null) {
                        Logger2.log("++ Message's sender id doesn't belongs to this filter");
                        matched = false;
                        break filter;
                    }
                    List<String> list = this.userIds;
                    if (list != null && !list.contains(senderId)) {
                        Logger2.log("++ Message's sender id doesn't belongs to this filter");
                        matched = false;
                        break filter;
                    }
                }
                Collection<String> customTypes = getCustomTypes();
                // An empty custom type list, or one containing the entry "*", accepts any custom
                // type; otherwise the message's custom type must be in the list.
                if (customTypes.isEmpty() || customTypes.contains("*") || customTypes.contains(baseMessage.getCustomType())) {
                    matched = true;
                } else {
                    Logger2.log("++ Message's custom type doesn't belongs to this custom types filter");
                    matched = false;
                }
            }
        }
        if (!matched) {
            return false;
        }
        // Example with parentMessageId 42 and isReplyToChannel true: NONE rejects it,
        // ONLY_REPLY_TO_CHANNEL accepts it, and any other reply type accepts every message. A
        // parentMessageId of 0 or less passes both cases.
        switch (this.replyType) {
            case NONE:
                if (baseMessage.getParentMessageId() > 0L) {
                    Logger2.log("++ Message's replyType(" + this.replyType + ") doesn't match. parentMessageId: " + baseMessage.getParentMessageId());
                    return false;
                }
                break;
            case ONLY_REPLY_TO_CHANNEL:
                if (baseMessage.getParentMessageId() > 0L && !baseMessage.isReplyToChannel()) {
                    StringBuilder builder = StringBuilderFactory.create("++ Message's replyType(");
                    builder.append(this.replyType);
                    builder.append(") doesn't match. parentMessageId: ");
                    builder.append(baseMessage.getParentMessageId());
                    builder.append(", isReplyToChannel: ");
                    builder.append(baseMessage.isReplyToChannel());
                    Logger2.log(builder.toString());
                    return false;
                }
                break;
            default:
                break;
        }
        return true;
    }

    public final MessageListParams copy() {
        Collection customTypes = getCustomTypes();
        // The full constructor copies customTypes and userIds through FieldMath.copyList and the
        // filter through FilterOptions.copy. inclusive is not a constructor argument, so it is set
        // afterwards.
        MessageListParams messageListParams = new MessageListParams(this.previousResultSize, this.nextResultSize, this.messageType, customTypes, this.userIds, this.includeMetaArray, this.includeReactions, this.messagePayloadFilter, this.replyType, this.showSubchannelMessagesOnly);
        messageListParams.inclusive = this.inclusive;
        return messageListParams;
    }

    /**
     * Returns how many messages have a createdAt not equal to timestamp. An empty list gives 0,
     * and createdAt values 100, 200, 100 with timestamp 100 give 1.
     */
    public final int countMessagesNotAt(List<? extends BaseMessage> messages, long timestamp) {
        Intrinsics.checkNotNullParameter(messages, "messages");
        int count = 0;
        if (!messages.isEmpty()) {
            for (BaseMessage message : messages) {
                boolean differs;
                if (message.createdAt != timestamp) {
                    differs = true;
                } else {
                    differs = false;
                }
                if (differs) {
                    count++;
                    // Catches the counter wrapping past Integer.MAX_VALUE; throwCountOverflow
                    // throws ArithmeticException, so the throw after it is never reached.
                    if (count < 0) {
                        CollectionsKt.throwCountOverflow();
                        throw null;
                    }
                }
            }
        }
        return count;
    }

    public String toString() {
        StringBuilder builder = StringBuilderFactory.create("MessageListParams(replyType=");
        builder.append(this.replyType);
        builder.append(", showSubchannelMessagesOnly=");
        builder.append(this.showSubchannelMessagesOnly);
        builder.append(") ");
        // The base class text follows this class's own two fields.
        builder.append(super.toString());
        return builder.toString();
    }

    public MessageListParams(int previousResultSize, int nextResultSize, MessageType messageType, Collection<String> collection, List<String> list, boolean includeMetaArray, boolean includeReactions, FilterOptions messagePayloadFilter, ReplyType replyType, boolean showSubchannelMessagesOnly) {
        Intrinsics.checkNotNullParameter(messagePayloadFilter, "messagePayloadFilter");
        Intrinsics.checkNotNullParameter(replyType, "replyType");
        this.previousResultSize = previousResultSize;
        this.nextResultSize = nextResultSize;
        // A null messageType falls back to ALL, which matches treats as no type restriction.
        this.messageType = messageType == null ? MessageType.ALL : messageType;
        setCustomTypes(FieldMath.copyList(collection));
        setUserIds(FieldMath.copyList(list));
        this.includeMetaArray = includeMetaArray;
        this.includeReactions = includeReactions;
        this.messagePayloadFilter = FilterOptions.copy(messagePayloadFilter);
        this.replyType = ReplyType.NONE;
        // The argument, already checked non-null above, replaces the NONE set on the previous
        // line.
        this.replyType = replyType;
        this.showSubchannelMessagesOnly = showSubchannelMessagesOnly;
    }
}
