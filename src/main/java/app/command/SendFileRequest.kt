// Stand-in for the chat SDK's (not served) send command of a file message: the FILE command with
// the uploaded file's url, name, type, size and thumbnails; its fallback sends the same message
// through the HTTP API.
package app.command

import app.chat.channel.Task2
import app.message.model.AppleCriticalAlertOptions
import app.message.model.MessageFilterType
import app.message.model.MessageMetaArray
import app.message.model.MessagePushMode
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import command.CommandType
import command.SyncState

/**
 * Builds the JSON body of a FILE command from an uploaded file's details and the message params,
 * and passes it with the request id to SyncState; a null request id becomes an empty string.
 * Required keys (channel url, file url, size, mention type) are always written, and a null url is
 * written as an empty string. Every other key is written only when its value is set, true or
 * otherwise non-default, so unset options stay out of the payload. The fallback task is kept as
 * given and returned as it stands.
 */
class SendFileRequest(
    requestId: String?,
    parentMessageId: Long,
    channelUrl: String,
    url: String?,
    fileName: String?,
    fileType: String?,
    fileSize: Int,
    data: String?,
    customType: String?,
    /** The thumbnails' JSON array as the upload answered it. */
    thumbnails: String?,
    requireAuth: Boolean,
    mentionType: MessageFilterType,
    metaArrays: List<MessageMetaArray>?,
    mentionedUserIds: List<String>?,
    pushNotificationDeliveryOption: MessagePushMode,
    appleCriticalAlertOptions: AppleCriticalAlertOptions?,
    replyToChannel: Boolean,
    isPinnedMessage: Boolean,
    @JvmField val fallbackTask: Task2?
) : SyncState(
    CommandType.FILE,
    JsonObject().apply {
        addProperty("channel_url", channelUrl)
        addProperty("url", url ?: "")
        fileName?.let { addProperty("name", it) }
        fileType?.let { addProperty("type", it) }
        addProperty("size", fileSize)
        data?.let { addProperty("custom", it) }
        customType?.let { addProperty("custom_type", it) }
        /**
         * The thumbnails text is parsed here, and anything that fails to parse or is not a JSON
         * array is dropped instead of failing the request. For example, a JSON object or a
         * truncated array is left out.
         */
        thumbnails?.let { text ->
            runCatching { JsonParser.parseString(text) }.getOrNull()?.takeIf { it.isJsonArray }?.let { add("thumbnails", it) }
        }
        if (requireAuth) addProperty("require_auth", true)
        addProperty("mention_type", mentionType.value)
        /**
         * Mentioned ids are sent only for a USERS mention with at least one id. Any other mention
         * type sends none, even if ids were given.
         */
        if (mentionType == MessageFilterType.USERS && !mentionedUserIds.isNullOrEmpty()) {
            add("mentioned_user_ids", JsonArray().also { array -> mentionedUserIds.forEach { array.add(it) } })
        }
        /**
         * push_option is written only for SUPPRESS; every other mode leaves the key out.
         */
        if (pushNotificationDeliveryOption == MessagePushMode.SUPPRESS) {
            addProperty("push_option", pushNotificationDeliveryOption.value)
        }
        if (!metaArrays.isNullOrEmpty()) {
            add("metaarray", JsonArray().also { array -> metaArrays.forEach { array.add(it.toJson()) } })
        }
        appleCriticalAlertOptions?.let { add("apple_critical_alert_options", it.toJson()) }
        /**
         * Only a positive parent id marks a reply, so 0 or a negative id sends no parent.
         */
        if (parentMessageId > 0) addProperty("parent_message_id", parentMessageId)
        if (replyToChannel) addProperty("reply_to_channel", true)
        if (isPinnedMessage) addProperty("pin_message", true)
    },
    requestId ?: ""
) {
    // Returns the task given at construction, which may be null.
    override fun fallback(): Task2? = fallbackTask
}
