package app.message.model

import app.channel.ChannelType
import channel.whenGroupChannel
import com.google.gson.internal.b_2
import app.context2.SyncContext
import filter.MessagePayloadFilter
import log.Logger
import manager.ChannelManager
import scheduling.ScheduledInfo
import serialization.GsonHolder
import channel.member.ChannelRef
import channel.member.CurrentUser

abstract class BaseMessage internal constructor(
    @JvmField
    internal var reqId: String?,
) {
    /**
     * Set after construction. Read it only once isContextValid is true.
     */
    internal lateinit var context: SyncContext

    internal lateinit var channelManager: ChannelManager

    /**
     * The Apple critical alert options set on the message itself.
     */
    @JvmField
    internal var _appleCriticalAlertOptions: AppleCriticalAlertOptions? = null

    @JvmField
    internal val mentionedUserIdsContainer = ArrayList<String>()

    @JvmField
    internal val mentionedUsersContainer = ArrayList<CurrentUser>()

    /**
     * applyReactionEvent reads and changes this list under a lock on the list itself.
     */
    @JvmField
    internal val reactionsContainer = ArrayList<Reaction>()

    @JvmField
    internal val metaArraysContainer = ArrayList<MessageMetaArray>()

    /**
     * The type of the channel for which message was sent.
     */
    @JvmField
    internal var channelType: ChannelType = ChannelType.GROUP

    /**
     * The message text that a user has sent.
     */
    @JvmField
    internal var _message = ""

    /**
     * The data value specified for the message.
     */
    @JvmField
    internal var _data: String? = null

    /**
     * The custom type specified for the message.
     */
    @JvmField
    internal var _customType: String? = null

    /**
     * The mention type set on the message itself.
     */
    @JvmField
    internal var _mentionType: MessageFilterType = MessageFilterType.ALL

    @JvmField
    internal var _sendingStatus: SendingStatus = SendingStatus.NONE

    @JvmField
    internal var extendedMessage: Map<String, String>? = null

    /**
     * The URL of the channel for which message was sent.
     */
    @JvmField
    internal var channelUrl: String = ""

    /**
     * The ID of the message.
     */
    @JvmField
    internal var _messageId: Long = 0L

    /**
     * The ID of the parent message. 0 means the message is not a thread message.
     */
    @JvmField
    internal var _parentMessageId: Long = 0

    /**
     * The updated time stamp of the message. This is measured in milliseconds.
     */
    @JvmField
    internal var _updatedAt: Long = 0

    @JvmField
    internal var ogMetaData: OgMetaData? = null

    /**
     * Whether or not a message is an operator message.
     */
    @JvmField
    var isOperatorMessage: Boolean = false

    /**
     * The status of the message. A global block is when the message is blocked for every member in the channel.
     */
    @JvmField
    internal var isGlobalBlocked = false

    /**
     * The errorCode of this message, which is set for the failed message.
     */
    @JvmField
    var errorCode: Int = 0

    /**
     * The sending time stamp of the message. This is measured in milliseconds.
     */
    @JvmField
    internal var _createdAt: Long = 0

    @JvmField
    internal var _creator: ChannelRef? = null

    /**
     * The thread info of the message
     */
    @JvmField
    internal var threadInfoHolder: ThreadInfoHolder? = null

    @JvmField
    internal var scheduledInfo: ScheduledInfo? = null

    @JvmField
    internal var isScheduledMessage: Boolean = false

    /**
     * Information of the parent message.
     */
    @JvmField
    internal var _parentMessage: BaseMessage? = null

    @JvmField
    internal var isResendRegistered = false

    @JvmField
    internal var isSilent = false

    @JvmField
    internal var forceUpdateLastMessage = false

    @JvmField
    internal var messageEvents: MessageEvents? = null

    internal val isReplyToMessage: Boolean
        get() = _messageId > 0 && parentMessageId == 0L && threadInfoHolder?.updatedAt?.let { it > 0 } == true

    /**
     * True only when createParams is set, the status is FAILED and errorCode is in both
     * EXPLICIT_FAILED_MESSAGE_ERROR_CODES and UNEXPLICIT_FAILED_MESSAGE_ERROR_CODES, because
     * isCancelableMessage already requires the second list.
     */
    internal val isFailedMessage: Boolean
        /**
         * Returns if the message is from explicitly failed message.
         *
         * @return If the message is from explicitly failed message
         */
        get() = isCancelableMessage && sendingStatus == SendingStatus.FAILED &&
            EXPLICIT_FAILED_MESSAGE_ERROR_CODES.contains(errorCode)

    internal val mentionsCurrentUser: Boolean
        /**
         * Returns if the current user is mentioned in this message.
         */
        get() {
            if (!isContextValid) return false
            val currentUser = context.currentUser
            // The sender is never treated as mentioned, even for a CHANNEL mention.
            if (isOwnMessage(this, currentUser)) return false
            if (mentionType == MessageFilterType.CHANNEL) return true
            return mentionedUsers.any { it.userId == currentUser?.userId }
        }

    /**
     * && binds tighter than ||, so CANCELED is always cancelable, while FAILED is cancelable only
     * for codes in UNEXPLICIT_FAILED_MESSAGE_ERROR_CODES. Without createParams nothing is
     * cancelable.
     */
    internal open val isCancelableMessage: Boolean
        /**
         * Returns if the message can be canceled.
         *
         * @return If the message can be canceled.
         */
        get() = createParams != null &&
            (sendingStatus == SendingStatus.CANCELED || sendingStatus == SendingStatus.FAILED && UNEXPLICIT_FAILED_MESSAGE_ERROR_CODES.contains(errorCode))

    internal val isContextValid: Boolean
        /**
         * Returns if current transient context is valid.
         *
         * @return If current transient context is valid.
         */
        get() = when {
            // Reading an unset lateinit property throws UninitializedPropertyAccessException.
            // Callers check this flag before touching context or channelManager.
            !this::context.isInitialized || !this::channelManager.isInitialized -> {
                Logger.logWarn("lateinit properties are not initialized. Probably trying to do something that's not supported.($this)")
                false
            }

            else -> true
        }

    fun toSummaryString(): String {
        return "BaseMessage(" +
            "reqId='${reqId}'" +
            ", requestId='${requestId}'" +
            ", messageId=${_messageId}" +
            ", message=${message}" +
            ", sendingStatus=${sendingStatus}" +
            ", createdAt=${_createdAt})"
    }

    /**
     * Text, data, custom type, mention type and alert options are read through the accessors, so
     * pending or scheduled params are written in place of the stored fields.
     */
    internal open fun toJsonObject(): d80.q {
        val root = d80.q()
        root.F("channel_url", channelUrl)
        root.F("channel_type", channelType.value)
        b_2.e(root, "req_id", reqId)
        root.E("message_id", _messageId)
        root.E("parent_message_id", parentMessageId)
        root.E("created_at", _createdAt)
        root.E("updated_at", _updatedAt)
        root.F("message", message)
        root.F("data", data)
        root.F("custom_type", customType)
        root.F("mention_type", mentionType.value)
        b_2.e(root, "mentioned_message_template", mentionedMessageTemplate)
        root.E("message_survival_seconds", messageSurvivalSeconds)
        root.C("is_global_block", isGlobalBlocked)
        root.E("error_code", errorCode)
        b_2.e(root, "thread_info", threadInfoHolder?.toJsonObject())
        root.C("is_op_msg", isOperatorMessage)
        root.F("request_state", sendingStatus.value)

        root.C("is_reply_to_channel", isReplyToChannel)

        b_2.e(root, "user", _creator?.exportToJson())
        // toList() iterates a copy, so additions made while serializing don't affect the loop.
        b_2.g(root, "mentioned_user_ids", mentionedUserIdsContainer.toList())
        b_2.g(root, "mentioned_users", mentionedUsersContainer.toList().map { it.exportToJson() })
        b_2.g(root, "reactions", reactionsContainer.toList().map { it.toJsonObject() })
        b_2.g(root, "sorted_metaarray", metaArrays.map { it.toJsonObject() })
        b_2.e(root, "og_tag", ogMetaData?.toJsonObject())
        b_2.e(root, "apple_critical_alert_options", appleCriticalAlertOptions?.toJsonObject())
        // The parent is serialized with this same method, so it nests under its own key.
        b_2.e(root, "parent_message_info", _parentMessage?.toJsonObject())
        root.C("auto_resend_registered", isResendRegistered)
        // The scheduled keys are written only for scheduled messages.
        scheduledInfo?.let {
            root.E("scheduled_message_id", it.id)
            root.E("scheduled_at", it.scheduledAt)
            b_2.e(root, "scheduled_status", it.scheduledState.value)
            root.A("scheduled_params", GsonHolder.gson.l(it.params))
        }
        root.C("silent", isSilent)
        root.C("force_update_last_message", forceUpdateLastMessage)
        val messageEventsJson = messageEvents?.let {
            val eventsJson = d80.q()
            eventsJson.C("send_push_notification", it.shouldSendPushNotification)
            eventsJson.C("update_unread_count", it.shouldUpdateUnreadCount)
            eventsJson.C("update_last_message", it.shouldUpdateLastMessage)
            eventsJson
        }
        b_2.e(root, "message_events", messageEventsJson)
        b_2.e(root, "extended_message", extendedMessage)

        return root
    }

    /**
     * Sets the parent message if it matches the parent message ID and is not older than the current one.
     */
    fun applyParentMessage(parentMessage: BaseMessage): Boolean {
        Logger.logDebugFormat("BaseMessage::applyParentMessage(). parentMessageId: ${parentMessage._messageId}")
        if (parentMessageId != parentMessage._messageId) {
            Logger.logWarn("parent is not applied : parentMessageId doesn't match")
            return false
        }
        val currentParent = _parentMessage
        // An incoming parent with the same updatedAt replaces the current one. Only a strictly
        // older parent is rejected.
        if (currentParent != null && currentParent._updatedAt > parentMessage._updatedAt) {
            Logger.logWarn("parent is not applied : parentMessage is older than current parent message")
            return false
        }
        _parentMessage = parentMessage
        return true
    }

    /**
     * Merges a reaction event into the reactions of this message.
     *
     * @return `true` if the reactions were changed.
     */
    fun applyReactionEvent(reactionEvent: ReactionEvent): Boolean {
        // Events for another message are ignored. A stale per-user event on an existing reaction
        // falls through and returns false. A DELETE for an unknown key returns false without
        // creating anything.
        if (_messageId != reactionEvent.messageId) return false
        val key = reactionEvent.key
        val reaction = synchronized(reactionsContainer) {
            reactionsContainer.firstOrNull { it.key == key }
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
                    if (ReactionEventAction.ADD == reactionEvent.operation) {
                        reaction.userIds.add(reactionEvent.userId)
                    }
                    true
                }
            }
            if (merged) {
                // The reaction is dropped only when a DELETE leaves it with no users. An ADD never
                // empties it.
                if (reactionEvent.operation == ReactionEventAction.DELETE && reaction.userIds.toList().isEmpty()) {
                    synchronized(reactionsContainer) {
                        reactionsContainer.remove(reaction)
                    }
                }
                return true
            }
        }
        if (reaction == null && reactionEvent.operation == ReactionEventAction.ADD) {
            val newReaction = Reaction(reactionEvent)
            synchronized(reactionsContainer) {
                reactionsContainer.add(newReaction)
            }
            return true
        }
        return false
    }

    /**
     * Adds or updates the thread info of the message from a thread info update event.
     */
    fun addOrUpdateMessageThreadInfo(threadInfoUpdateEvent: ThreadInfoUpdateEvent): Boolean {
        Logger.logDebugDefault("messageId: ${_messageId}, eventMessageId: ${threadInfoUpdateEvent.targetMessageId}")
        // A null threadInfo counts as handled and returns true with no change. The context check
        // must come first, because creating a holder reads context.
        if (threadInfoUpdateEvent.targetMessageId != _messageId) return false
        if (!isContextValid) return false
        val info = threadInfoUpdateEvent.threadInfo ?: return true
        if (threadInfoHolder == null) threadInfoHolder = ThreadInfoHolder(context, d80.q())
        return threadInfoHolder?.let { threadInfo ->
            synchronized(threadInfo) {
                Logger.logDebugFormat("merge. currentUpdatedAt: ${threadInfo.updatedAt}, targetUpdatedAt: ${info.updatedAt}")
                // Older updates are rejected, and equal updatedAt overwrites. The whole copy runs
                // under the holder's lock, so readers never see a half-merged state.
                if (info.updatedAt < threadInfo.updatedAt) return@let false
                threadInfo._mostRepliedUsers.clear()
                threadInfo._mostRepliedUsers.addAll(info.mostRepliedUsers)
                threadInfo.lastRepliedAt = info.lastRepliedAt
                threadInfo.replyCount = info.replyCount
                threadInfo.updatedAt = info.updatedAt
                return@let true
            }
        } ?: false
    }

    /**
     * Drops the parts of the message that the filter does not include.
     */
    fun applyPayloadFilter(filter: MessagePayloadFilter) {
        if (!filter.includeMetaArray) {
            metaArrays.clear()
        }
        if (!filter.includeReactions) {
            reactionsContainer.clear()
        }
        if (!filter.includeThreadInfo) {
            threadInfoHolder = null
        }
        if (!filter.includeParentMessageInfo) {
            _parentMessage = null
        }
    }

    /**
     * Final, so every subclass compares by messageId, channelUrl and createdAt, never by content.
     */
    final override fun equals(other: Any?): Boolean {
        if (other != null && other is BaseMessage) {
            if (_messageId == other._messageId && channelUrl == other.channelUrl && _createdAt == other._createdAt) {
                // Unsent messages share messageId 0. For them, requestId must also match, so two
                // pending sends with the same createdAt stay distinct.
                return if (_messageId == 0L && other._messageId == 0L) requestId == other.requestId else true
            }
        }
        return false
    }

    /**
     * The pending send's createParams win first, then scheduled params, then the stored field. The
     * same order applies to customType, data and mentionType.
     */
    val appleCriticalAlertOptions: AppleCriticalAlertOptions?
        /**
         * Returns an instance of Apple's critical alert options.
         *
         * @return An instance of Apple's critical alert options.
         * @see AppleCriticalAlertOptions
         */
        get() = createParams?.appleCriticalAlertOptions
            ?: scheduledInfo?.params?.appleCriticalAlertOptions
            ?: _appleCriticalAlertOptions

    val customType: String?
        get() = createParams?.customType
            ?: scheduledInfo?.params?.customType
            ?: _customType

    val data: String?
        get() = createParams?.data
            ?: scheduledInfo?.params?.data
            ?: _data

    val mentionType: MessageFilterType
        get() = createParams?.mentionType
            ?: scheduledInfo?.params?.mentionType
            ?: _mentionType

    internal val mentionedUserIds: List<String>
        /**
         * Returns a List of user IDs to whom this Message mentions.
         *
         * @return A List of mentioned user IDs, or an empty List if other users are not mentioned.
         */
        get() {
            return createParams?.mentionedUserIds?.toList()
                ?: scheduledInfo?.params?.mentionedUserIds?.toList()
                ?: when {
                    // Server messages derive their IDs from mentionedUsers and skip empty IDs.
                    // Local messages return a copy of the container.
                    sendingStatus.isFromServer -> mentionedUsers.filter { it.userId.isNotEmpty() }.map { it.userId }
                    else -> mentionedUserIdsContainer.toList()
                }
        }

    internal val mentionedUsers: List<CurrentUser>
        /**
         * Returns a List of [CurrentUser] objects mentioned in this Message.
         *
         * @return A List of mentioned [CurrentUser] objects.
         */
        get() {
            // The createParams list takes precedence. Otherwise a snapshot of the container is
            // returned, so callers never hold the live list.
            val users = createParams?.mentionedUsers ?: mentionedUsersContainer.toList()
            if (isContextValid && context.options.useMemberListFilter) {
                val channelFromCache = channelManager.channelCacheManager.getChannelFromCache(channelUrl)
                if (channelFromCache != null) {
                    whenGroupChannel(channelFromCache) { groupChannel ->
                        groupChannel.members.filter { member -> users.any { it.userId == member.userId } }
                    }
                }
            }
            return users
        }
}
