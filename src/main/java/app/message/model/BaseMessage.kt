package app.message.model

import app.channel.ChannelType
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.log2.Logger2
import app.message.filter.FilterOptions
import app.notification.ChatCore
import app.channel.BaseChannel
import channel.member.ChannelRef
import channel.member.CurrentUser
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.google.gson.internal.b_2
import com.sendbird.android.params.BaseMessageCreateParams
import app.chat.channel.ReceiveSBCommand
import command.CommandType
import scheduling.ScheduledInfo
import serializer.ByteSerializer
import java.math.BigDecimal
import java.math.BigInteger

abstract class BaseMessage {
    var context: SyncContext? = null
    var channelManager: ChannelManager? = null
    var messageSurvivalSeconds = 0
    var pushOption: MessageEvents? = null
    val mentionedUserIds = ArrayList<String>()
    val mentionedUserList = ArrayList<CurrentUser>()
    val filters = ArrayList<Reaction>()
    @JvmField
    var channelUrl: String? = null
    val attachments = ArrayList<Thumbnail>()
    @JvmField
    var channelType: ChannelType? = null
    var data: String? = null
    var customType: String? = null
    var defaultMentionedMessageTemplate: String? = null
    var mentionType: MessageFilterType? = null
    var sendingStatus: SendingStatus? = null
    var extraData: Map<String, String>? = null
    var requestId: String? = null
    @JvmField
    var messageId: Long = 0
    var parentMessageIdFallback: Long = 0
    var replyToChannelFallback: Boolean = false
    @JvmField
    var updatedAt: Long = 0
    var appleCriticalAlertOptions: AppleCriticalAlertOptions? = null
    var forceUpdateLastMessage: Boolean = false
    var hasThreadInfo: Boolean = false
    @JvmField
    var errorCode: Int = 0

    /** Whether a send that failed with errorCode (network, ack timeout, no or closed connection) is retried by the auto-resender. */
    val isAutoResendable: Boolean
        get() = errorCode == 800120 || errorCode == 800180 || errorCode == 800101 || errorCode == 800200
    @JvmField
    var createdAt: Long = 0
    var sender: ChannelRef? = null
    var customType2: String? = null
    var ogMetaData: OgMetaData? = null
    var attachmentMeta: ScheduledInfo? = null
    var canceled: Boolean = false
    var parentMessage: BaseMessage? = null
    var edited: Boolean = false
    var globalBlocked: Boolean = false
    var pending: Boolean = false
    var threadInfo: ThreadInfo? = null
    /** The text of the message: the create params' text while it is being sent. */
    var message: String = ""
        get() = (createParams as? com.sendbird.android.params.UserMessageCreateParams)?.message ?: field
    /** Whether the sender was an operator of the channel when it was sent. */
    var isOperatorMessage: Boolean = false
    /** Queued to be sent again by the auto-resender once the connection is back. */
    @JvmField
    var autoResendRegistered: Boolean = false

    /** A message read from its JSON form (the server's or this class's own). */
    constructor(context: SyncContext, channelManager: ChannelManager, json: JsonObject) {
        this.context = context
        this.channelManager = channelManager
        channelUrl = json.getOrNull<String>("channel_url")
        channelType = ChannelType.Companion.fromValue(json.getOrNull<String>("channel_type"))
        requestId = json.getOrNull<String>("req_id") ?: json.getOrNull<String>("request_id")
        messageId = json.getOrNull<Long>("message_id") ?: json.getOrNull<Long>("msg_id") ?: 0L
        parentMessageIdFallback = json.getOrNull<Long>("parent_message_id") ?: 0L
        replyToChannelFallback = json.getOrNull<Boolean>("is_reply_to_channel") ?: false
        createdAt = json.getOrNull<Long>("created_at") ?: json.getOrNull<Long>("ts") ?: 0L
        updatedAt = json.getOrNull<Long>("updated_at") ?: 0L
        message = json.getOrNull<String>("message") ?: ""
        data = json.getOrNull<String>("data")
        customType = json.getOrNull<String>("custom_type")
        mentionType = MessageFilterType.fromValue(json.getOrNull<String>("mention_type"))
        defaultMentionedMessageTemplate = json.getOrNull<String>("mentioned_message_template")
        messageSurvivalSeconds = json.getOrNull<Int>("message_survival_seconds") ?: -1
        globalBlocked = json.getOrNull<Boolean>("is_global_block") ?: false
        errorCode = json.getOrNull<Int>("error_code") ?: 0
        isOperatorMessage = json.getOrNull<Boolean>("is_op_msg") ?: false
        forceUpdateLastMessage = json.getOrNull<Boolean>("force_update_last_message") ?: false
        autoResendRegistered = json.getOrNull<Boolean>("auto_resend_registered") ?: false
        // A message from the server carries no request state: it was sent.
        sendingStatus = json.getOrNull<String>("request_state")?.let { SendingStatus.Companion.fromValue(it) }
            ?: if (messageId > 0) SendingStatus.SUCCEEDED else SendingStatus.NONE
        sender = json.getOrNull<JsonObject>("user")?.let { ChannelRef(context, it) }
        json.getOrNull<JsonArray>("mentioned_user_ids")?.forEach { id -> id.takeUnless { it is JsonNull }?.let { mentionedUserIds.add(it.asString) } }
        json.getOrNull<JsonArray>("mentioned_users")?.forEach { user ->
            (user as? JsonObject)?.let { mentionedUserList.add(CurrentUser(context, it)) }
        }
        json.getOrNull<JsonArray>("reactions")?.forEach { r -> (r as? JsonObject)?.let { filters.add(Reaction(it)) } }
        ogMetaData = json.getOrNull<JsonObject>("og_tag")?.let { OgMetaData(it) }
        appleCriticalAlertOptions = json.getOrNull<JsonObject>("apple_critical_alert_options")
            ?.let { AppleCriticalAlertOptions.parse(it) }
        threadInfo = json.getOrNull<JsonObject>("thread_info")?.let { ThreadInfo(context, it) }
        hasThreadInfo = threadInfo != null
        pushOption = json.getOrNull<JsonObject>("message_events")?.let { MessageEvents(it) }
        parentMessage = json.getOrNull<JsonObject>("parent_message_info")?.let { parent ->
            if (!parent.has("channel_url")) parent.addProperty("channel_url", channelUrl)
            if (!parent.has("channel_type")) parent.addProperty("channel_type", channelType?.value)
            fromJson(context, channelManager, parent, channelUrl ?: "", channelType)
        }
        extraData = json.getOrNull<JsonObject>("extended_message")?.entrySet()
            ?.associate { it.key to (if (it.value.isJsonPrimitive) it.value.asString else it.value.toString()) }
    }

    /** A message created here, not yet sent, for the channel. */
    constructor(
        context: SyncContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        requestId: String,
        sentAt: Long,
        sender: ChannelRef?,
        sendingStatus: SendingStatus
    ) {
        this.context = context
        this.channelManager = channelManager
        this.channelUrl = channel.url
        this.channelType = channel.type
        this.requestId = requestId
        this.createdAt = sentAt
        this.sender = sender
        this.isOperatorMessage = sender?.role == app.channel.OperatorMode.OPERATOR
        this.sendingStatus = sendingStatus
    }

    /** The parent's id: from the create params while the message is being sent. */
    val parentMessageId: Long
        get() = createParams?.parentMessageId ?: parentMessageIdFallback

    /** Whether a thread reply is shown in the channel too: from the create params while it is being sent. */
    val isReplyToChannel: Boolean
        get() = createParams?.replyToChannel ?: replyToChannelFallback

    /** A list that shows no replies (NONE) keeps no parent message on its messages. */
    fun applyReplyType(replyType: ReplyType) {
        if (replyType == ReplyType.NONE) parentMessage = null
    }

    /** The params the message is being sent with; none once it came from the server. */
    open val createParams: BaseMessageCreateParams?
        get() = null

    open val messageType: String
        get() = requestId ?: ""

    /** Sending, not yet answered by the server. */
    val isSending: Boolean
        get() = pending

    open fun toJson(): JsonObject {
        val root = JsonObject()
        root.addProperty("channel_url", channelUrl)
        root.addProperty("channel_type", channelType?.value)
        b_2.e(root, "req_id", requestId)
        root.addProperty("message_id", messageId)
        root.addProperty("parent_message_id", parentMessageId)
        root.addProperty("is_reply_to_channel", isReplyToChannel)
        root.addProperty("created_at", createdAt)
        root.addProperty("updated_at", updatedAt)
        root.addProperty("message", message)
        b_2.e(root, "data", data)
        b_2.e(root, "custom_type", customType)
        b_2.e(root, "mention_type", mentionType?.value)
        b_2.e(root, "mentioned_message_template", defaultMentionedMessageTemplate)
        root.addProperty("message_survival_seconds", messageSurvivalSeconds)
        root.addProperty("is_global_block", globalBlocked)
        root.addProperty("error_code", errorCode)
        b_2.e(root, "thread_info", threadInfo?.toJson())
        root.addProperty("is_op_msg", isOperatorMessage)
        b_2.e(root, "request_state", sendingStatus?.value)
        b_2.e(root, "user", sender?.toJson())
        // toList() iterates a copy, so additions made while serializing don't affect the loop.
        b_2.e(root, "mentioned_user_ids", mentionedUserIds.toList())
        b_2.e(root, "mentioned_users", mentionedUserList.toList().map { it.toJson() })
        b_2.e(root, "reactions", filters.toList().map { it.toJson() })
        b_2.e(root, "og_tag", ogMetaData?.toJson())
        b_2.e(root, "apple_critical_alert_options", appleCriticalAlertOptions?.toJson())
        b_2.e(root, "parent_message_info", parentMessage?.toJson())
        root.addProperty("auto_resend_registered", autoResendRegistered)
        root.addProperty("force_update_last_message", forceUpdateLastMessage)
        b_2.e(root, "message_events", pushOption?.toJson())
        b_2.e(root, "extended_message", extraData)
        return root
    }

    /**
     * Sets the parent message if it matches the parent message ID and is not older than the current one.
     */
    fun applyParentMessage(parentMessage: BaseMessage): Boolean {
        Logger2.logDebugFormat("BaseMessage::applyParentMessage(). parentMessageId: ${parentMessage.messageId}")
        if (parentMessageId != parentMessage.messageId) {
            Logger2.logWarn("parent is not applied : parentMessageId doesn't match")
            return false
        }
        val currentParent = this.parentMessage
        // An incoming parent with the same updatedAt replaces the current one. Only a strictly
        // older parent is rejected.
        if (currentParent != null && currentParent.updatedAt > parentMessage.updatedAt) {
            Logger2.logWarn("parent is not applied : parentMessage is older than current parent message")
            return false
        }
        this.parentMessage = parentMessage
        return true
    }

    /** A reply (not itself in a thread) whose thread has been updated. */
    val isReplyToMessage: Boolean
        get() = messageId > 0 && parentMessageId == 0L && (threadInfo?.updatedAt ?: 0L) > 0

    /**
     * && binds tighter than ||, so CANCELED is always cancelable, while FAILED is cancelable only
     * for codes in fatalErrorCodes. Without createParams nothing is cancelable.
     */
    open val isCancelableMessage: Boolean
        get() = createParams != null &&
            (sendingStatus == SendingStatus.CANCELED || sendingStatus == SendingStatus.FAILED && fatalErrorCodes.contains(errorCode))

    /**
     * True only when createParams is set, the status is FAILED and errorCode is in both
     * fatalErrorCodes2 and fatalErrorCodes, because isCancelableMessage already requires the
     * second set.
     */
    val isFailedMessage: Boolean
        get() = isCancelableMessage && sendingStatus == SendingStatus.FAILED && fatalErrorCodes2.contains(errorCode)

    /** Whether the current user is mentioned in this message; the sender never is. */
    val mentionsCurrentUser: Boolean
        get() {
            val currentUser = context?.currentUser ?: return false
            if (isSentByUser(this, currentUser)) return false
            if (mentionType == MessageFilterType.CHANNEL) return true
            val users = (createParams?.mentionedUsers ?: mentionedUserList.toList())
            return users.any { it.userId == currentUser.userId }
        }

    /**
     * Merges a reaction event into the reactions of this message.
     *
     * @return `true` if the reactions were changed.
     */
    fun applyReactionEvent(reactionEvent: MessageEvent): Boolean {
        // Events for another message are ignored. A stale per-user event on an existing reaction
        // falls through and returns false. A DELETE for an unknown key returns false without
        // creating anything.
        if (messageId != reactionEvent.messageId) return false
        val key = reactionEvent.key
        val reaction = synchronized(filters) {
            filters.firstOrNull { it.key == key }
        }
        if (reaction != null) {
            // The reaction's own timestamp only moves forward, even when the per-user merge below
            // is rejected.
            if (reaction.updatedAt < reactionEvent.updatedAt) {
                reaction.updatedAt = reactionEvent.updatedAt
            }
            val lastUpdatedAt = reaction.updatedAtByUser[reactionEvent.userId] ?: 0L
            // Events older than the last one seen for this user are ignored.
            val merged = if (lastUpdatedAt > reactionEvent.updatedAt) {
                false
            } else {
                reaction.updatedAtByUser[reactionEvent.userId] = reactionEvent.updatedAt
                synchronized(reaction.userIds) {
                    // Removing first keeps each user at most once. An ADD then re-appends the user
                    // at the end of the list.
                    reaction.userIds.remove(reactionEvent.userId)
                    if (reactionEvent.operation == "add") {
                        reaction.userIds.add(reactionEvent.userId)
                    }
                    true
                }
            }
            if (merged) {
                // The reaction is dropped only when a DELETE leaves it with no users. An ADD never
                // empties it.
                if (reactionEvent.operation == "delete" && reaction.userIds.toList().isEmpty()) {
                    synchronized(filters) {
                        filters.remove(reaction)
                    }
                }
                return true
            }
        }
        if (reaction == null && reactionEvent.operation == "add") {
            val newReaction = Reaction(reactionEvent)
            synchronized(filters) {
                filters.add(newReaction)
            }
            return true
        }
        return false
    }

    /**
     * Adds or updates the thread info of the message from a thread info update event.
     */
    fun addOrUpdateMessageThreadInfo(threadInfoUpdateEvent: ThreadInfoUpdateEvent): Boolean {
        Logger2.logDebugDefault("messageId: $messageId, eventMessageId: ${threadInfoUpdateEvent.targetMessageId}")
        // A null threadInfo counts as handled and returns true with no change.
        if (threadInfoUpdateEvent.targetMessageId != messageId) return false
        val info = threadInfoUpdateEvent.threadInfo ?: return true
        val current = threadInfo ?: return true.also {
            threadInfo = info
            hasThreadInfo = true
        }
        synchronized(current) {
            Logger2.logDebugFormat("merge. currentUpdatedAt: ${current.updatedAt}, targetUpdatedAt: ${info.updatedAt}")
            // Older updates are rejected, and equal updatedAt overwrites. The whole copy runs
            // under the info's lock, so readers never see a half-merged state.
            if (info.updatedAt < current.updatedAt) return false
            current.mostRepliedUsers.clear()
            current.mostRepliedUsers.addAll(info.mostRepliedUsers)
            current.lastRepliedAt = info.lastRepliedAt
            current.replyCount = info.replyCount
            current.updatedAt = info.updatedAt
            return true
        }
    }

    /**
     * Drops the parts of the message that the filter does not include.
     */
    fun applyPayloadFilter(filter: FilterOptions) {
        if (!filter.includeReactions) {
            filters.clear()
        }
        if (!filter.includeThreadInfo) {
            threadInfo = null
        }
        if (!filter.includeParentMessageInfo) {
            parentMessage = null
        }
    }

    fun describe(): String =
        "BaseMessage(requestId='$requestId', messageId=$messageId, message=$message, sendingStatus=$sendingStatus, createdAt=$createdAt)"

    /**
     * Same message: the same id, channel and creation time; unsent messages (id 0) also need the
     * same request id.
     */
    final override fun equals(other: Any?): Boolean {
        if (other !is BaseMessage) return false
        if (messageId != other.messageId || channelUrl != other.channelUrl || createdAt != other.createdAt) return false
        return if (messageId == 0L && other.messageId == 0L) requestId == other.requestId else true
    }

    final override fun hashCode(): Int = listOf(messageId, channelUrl, createdAt).hashCode()

    companion object {
        @JvmField
        val serializer = object : ByteSerializer<BaseMessage>() {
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
                    fromJson(
                        ChatCore.INSTANCE.requireInstance(false).channelManager.context,
                        ChatCore.INSTANCE.requireInstance(false).channelManager,
                        json,
                        channelUrl,
                        channelType
                    )
                }
            }
        }

        /** The message of the type its JSON names (MESG user, FILE file, ADMM/BRDM admin). */
        @JvmStatic
        fun fromJson(
            context: SyncContext,
            channelManager: ChannelManager,
            json: JsonObject,
            channelUrl: String,
            channelType: ChannelType?
        ): BaseMessage? {
            json.addProperty("channel_url", channelUrl)
            channelType?.let { json.addProperty("channel_type", it.value) }
            val type = json.getOrNull<String>("type") ?: return null
            return when {
                type.startsWith(CommandType.MESG.name) -> UserMessage(context, channelManager, json)
                type.startsWith(CommandType.FILE.name) -> FileMessage(context, channelManager, json)
                type.startsWith(CommandType.ADMM.name) || type.startsWith(CommandType.BRDM.name) ->
                    AdminMessage(context, channelManager, json)
                else -> {
                    Logger2.w("Discard a command: $type")
                    null
                }
            }
        }

        /** The message a received socket command (MESG, FILE, ADMM ...) carries. */
        @JvmStatic
        fun fromCommand(context: SyncContext, channelManager: ChannelManager, command: ReceiveSBCommand): BaseMessage? {
            val json = command.json.deepCopy()
            json.addProperty("type", command.commandType.name)
            val url = json.getOrNull<String>("channel_url") ?: return null
            return fromJson(context, channelManager, json, url, ChannelType.Companion.fromValue(json.getOrNull<String>("channel_type")))
        }

        @JvmStatic
        fun fromBytes(bytes: ByteArray?): BaseMessage? = serializer.deserialize(bytes)

        /** A copy of the message, built again from its JSON. */
        @JvmStatic
        fun <T : BaseMessage> clone(message: T?): T? {
            if (message == null) return null
            val copy = fromJson(
                message.context ?: return null,
                message.channelManager ?: return null,
                message.toJson(),
                message.channelUrl ?: "",
                message.channelType
            )
            @Suppress("UNCHECKED_CAST")
            return copy as? T
        }

        @JvmStatic
        fun toValue(message: BaseMessage?): BaseMessage? = clone(message)

        /** Whether the user sent the message. */
        @JvmStatic
        fun isSentByUser(message: BaseMessage?, user: CurrentUser?): Boolean {
            val senderId = message?.sender?.userId ?: return false
            return user != null && senderId.isNotEmpty() && senderId == user.userId
        }

        /** A pending message for the params, ready to be sent in the channel. */
        @JvmStatic
        fun createPendingMessage(
            context: SyncContext,
            channelManager: ChannelManager,
            channel: BaseChannel,
            params: BaseMessageCreateParams
        ): BaseMessage = when (params) {
            is com.sendbird.android.params.UserMessageCreateParams -> UserMessage(context, channelManager, channel, params)
            is com.sendbird.android.params.FileMessageCreateParams -> FileMessage(context, channelManager, channel, params)
            else -> throw IllegalArgumentException("No pending message for $params")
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
