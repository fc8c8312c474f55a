// Stand-in for a piece of the chat SDK (not served) that its copy in the tree names (see below).
package app.sync

import app.channel.BaseChannel
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.log2.Logger2
import app.message.model.BaseMessage
import com.google.gson.JsonObject
import com.sendbird.android.exception.SendbirdMalformedDataException

/**
 * One page of a channel's message change logs: updated messages, ids of deleted ones, the token
 * for the next page and whether more pages remain.
 */
class MessageChangeLogs(
    @JvmField val updatedMessages: List<BaseMessage>,
    @JvmField val deletedMessageIds: List<Long>,
    @JvmField val hasMore: Boolean,
    @JvmField val token: String,
    @JvmField val latestUpdatedTs: Long
) {
    override fun toString(): String =
        "MessageChangeLogs(updatedMessages=$updatedMessages, deletedMessageIds=$deletedMessageIds, " +
            "hasMore=$hasMore, token='$token', latestUpdatedTs=$latestUpdatedTs)"

    companion object {
        /**
         * Reads a changelog page: "updated" holds message objects (those that fail to parse are
         * dropped), "deleted" holds message ids or objects with "message_id"; "next" and
         * "has_more" are required.
         */
        @JvmStatic
        @Throws(SendbirdMalformedDataException::class)
        fun fromJson(
            context: SyncContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            response: JsonObject
        ): MessageChangeLogs {
            val updated = response.getAsJsonArray("updated")?.mapNotNull { element ->
                if (element.isJsonObject) {
                    BaseMessage.fromJson(context, channelManager, element.asJsonObject, channel.url, channel.type)
                } else {
                    Logger2.w("Json parse expected : JsonObject, actual: $element")
                    null
                }
            } ?: emptyList()
            val deleted = response.getAsJsonArray("deleted")?.mapNotNull { element ->
                try {
                    when {
                        element.isJsonObject -> element.asJsonObject.get("message_id")?.asLong
                        element.isJsonPrimitive -> element.asLong
                        else -> null
                    }
                } catch (e: Exception) {
                    Logger2.w("Json parse expected : Long, actual: $element")
                    null
                }
            } ?: emptyList()
            val next = response.get("next")
            if (next == null || !next.isJsonPrimitive) {
                throw SendbirdMalformedDataException("Expected String for \"next\" in $response")
            }
            val hasMore = response.get("has_more")
            if (hasMore == null || !hasMore.isJsonPrimitive) {
                throw SendbirdMalformedDataException("Expected Boolean for \"has_more\" in $response")
            }
            return MessageChangeLogs(
                updated, deleted, hasMore.asBoolean, next.asString,
                updated.maxOfOrNull { it.updatedAt } ?: 0L
            )
        }
    }
}
