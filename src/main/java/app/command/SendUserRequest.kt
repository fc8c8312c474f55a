// Stand-in for the chat SDK's (not served) send command of a user message: the MESG command with
// the message's text and params; its fallback sends the same message through the HTTP API.
package app.command

import app.chat.channel.Task2
import app.message.model.AppleCriticalAlertOptions
import app.message.model.MessageFilterType
import app.message.model.MessageMetaArray
import app.message.model.MessagePushMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import command.CommandType
import command.SyncState

/**
 * Builds the JSON body of a MESG command from a user message's text and params, and passes it with
 * the request id to SyncState; a null request id becomes an empty string. The channel url, text
 * and mention type are always written. Each optional key is added only when its value is non-null,
 * non-empty, true or positive, so unset options are left out of the payload. The fallback task is
 * held as given and returned unchanged.
 */
class SendUserRequest(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    message: String,
    data: String?,
    customType: String?,
    mentionType: MessageFilterType,
    mentionedMessageTemplate: String?,
    mentionedUserIds: List<String>?,
    pushNotificationDeliveryOption: MessagePushMode,
    metaArrays: List<MessageMetaArray>?,
    translatableMessageParams: List<String>?,
    emergencyAlert: AppleCriticalAlertOptions?,
    pollId: Long?,
    replyToChannel: Boolean,
    isPinnedMessage: Boolean,
    @JvmField val fallbackTask: Task2?
) : SyncState(
    CommandType.MESG,
    JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("message", message)
        data?.let { addProperty("data", it) }
        customType?.let { addProperty("custom_type", it) }
        addProperty("mention_type", mentionType.value)
        mentionedMessageTemplate?.let { addProperty("mentioned_message_template", it) }
        /**
         * Ids are sent only for a USERS mention with a non-empty list; any other mention type
         * drops them.
         */
        if (mentionType == MessageFilterType.USERS && !mentionedUserIds.isNullOrEmpty()) {
            add("mentioned_user_ids", JsonArray().also { array -> mentionedUserIds.forEach { array.add(it) } })
        }
        /**
         * Only SUPPRESS is written as push_option; every other mode omits the key.
         */
        if (pushNotificationDeliveryOption == MessagePushMode.SUPPRESS) {
            addProperty("push_option", pushNotificationDeliveryOption.value)
        }
        if (!metaArrays.isNullOrEmpty()) {
            add("metaarray", JsonArray().also { array -> metaArrays.forEach { array.add(it.toJson()) } })
        }
        /**
         * The translation languages go under target_langs, and only when at least one language is
         * given.
         */
        if (!translatableMessageParams.isNullOrEmpty()) {
            add("target_langs", JsonArray().also { array -> translatableMessageParams.forEach { array.add(it) } })
        }
        emergencyAlert?.let { add("apple_critical_alert_options", it.toJson()) }
        /**
         * A null poll id omits the key, so the message is sent without a poll.
         */
        pollId?.let { addProperty("poll_id", it) }
        /**
         * A parent id of 0 or less sends no parent, so the message is not a reply.
         */
        if (parentMessageId > 0) addProperty("parent_message_id", parentMessageId)
        if (replyToChannel) addProperty("reply_to_channel", true)
        if (isPinnedMessage) addProperty("pin_message", true)
    },
    requestId ?: ""
) {
    // Returns the constructor's task unchanged, which may be null.
    override fun fallback(): Task2? = fallbackTask
}
