package app.message.model

import app.channel.ChannelType
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.filter.FilterOptions
import app.log2.Logger2
import app.notification.ChatCore
import channel.member.ChannelRef
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import scheduling.ScheduledInfo
import serialization.JsonObjectSerializer
import java.math.BigDecimal
import java.math.BigInteger

abstract class BaseMessage {
    var context: SyncContext? = null
    var channelManager: ChannelManager? = null
    var messageSurvivalSeconds = 0
    var pushOption: MessageEvents? = null
    val mentionedUserIds = ArrayList<String>()
    val mentionedUserList = ArrayList<UserMention>()
    val filters = ArrayList<FilterOptions>()
    var channelUrl: String? = null
    val attachments = ArrayList<Thumbnail>()
    var channelType: ChannelType? = null
    var data: String? = null
    var customType: String? = null
    var defaultMentionedMessageTemplate: String? = null
    var mentionType: MessageFilterType? = null
    var sendingStatus: SendingStatus? = null
    var extraData: Map<String, String>? = null
    var requestId: String? = null
    var messageId: Long = 0
    var parentMessageIdFallback: Long = 0
    var updatedAt: Long = 0
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null
    var forceUpdateLastMessage: Boolean = false
    var hasThreadInfo: Boolean = false
    var errorCode: Int = 0
    var createdAt: Long = 0
    var sender: ChannelRef? = null
    var customType2: String? = null
    var ogMetaData: OrListWriter? = null
    var attachmentMeta: ScheduledInfo? = null
    var canceled: Boolean = false
    var parentMessage: BaseMessage? = null
    var edited: Boolean = false
    var globalBlocked: Boolean = false
    var pending: Boolean = false
    var threadInfo: ThreadInfo? = null

    companion object {
        @JvmField
        val serializer = object : JsonObjectSerializer<BaseMessage>() {
            override fun toJsonObject(instance: BaseMessage): JsonObject {
                return instance.toJson()
            }

            override fun fromJsonObject(json: JsonObject): BaseMessage? {
                val channelUrl = json.getOrNull<String>("channel_url")
                // Without channel_url the message cannot be rebuilt, so deserialization yields
                // null instead of a partly filled message.
                return if (channelUrl == null) {
                    null
                } else {
                    // channel_type may be missing, in which case ChannelType.from receives null.
                    val channelType = ChannelType.Companion.fromValue(json.getOrNull<String>("channel_type"))
                    // The context and channel manager come from the current ChatCore components,
                    // not from the JSON.
                    createFromJson(
                        ChatCore.getComponents(false).context,
                        ChatCore.getComponents(false).channelManager,
                        json,
                        channelUrl,
                        channelType
                    )
                }
            }
        }

        @JvmField
        val fatalErrorCodes: Set<Int> = setOf(
            800101,
            800120,
            800180,
            800200,
            800210,
            800400
        )

        /**
         * Every code in this set also appears in fatalErrorCodes.
         */
        @JvmField
        val fatalErrorCodes2: Set<Int> = setOf(
            800101,
            800200,
            800210
        )
    }
}

// Reads the value under the key as T; any parse failure is logged and yields null.
private inline fun <reified T> JsonObject.getOrNull(key: String): T? {
    // A missing key returns null without logging, unlike a value of the wrong type.
    if (!this.has(key)) return null
    return try {
        // A value that is not a primitive, object or array falls to the else branch and yields
        // null without logging.
        when (this[key]) {
            is JsonPrimitive -> {
                val element = this[key]
                // A primitive that cannot be read as T, such as "abc" requested as Int, is logged
                // as a warning and returns null.
                try {
                    // The reified type picks the matching accessor; a T not listed here yields
                    // null without logging.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        Char::class -> element.asCharacter as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e: Exception) {
                    if (element !is JsonNull) {
                        Logger2.w("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is JsonObject -> this[key] as T
            is JsonArray -> this[key] as T
            else -> null
        }
    } catch (e: Exception) {
        // Any other failure, such as an object or array that cannot be cast to T, is logged as an
        // error and yields null.
        Logger2.e(e)
        null
    }
}
