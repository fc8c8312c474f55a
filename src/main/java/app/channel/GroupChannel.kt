// Stand-in for the chat SDK's (not served) group channel: a channel of invited members (the
// app's owner chats), read from the server's JSON.
package app.channel

import app.channel2.ChannelManager
import app.context2.SyncContext
import app.channel.query.ChannelListOrder
import app.db.message.MessageChunk
import app.notification.SortOrder
import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optInt
import com.google.gson.internal.optLong
import com.google.gson.internal.optString
import com.sendbird.android.internal.message.MessageManager
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optJsonObject
import app.message.model.BaseMessage
import channel.member.CurrentUser
import channel.member.MemberState

class GroupChannel(
    context: SyncContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    obj: JsonObject
) : BaseChannel(context, messageManager, channelManager, obj) {
    /** The current user's membership: joined, invited, or none once they left. */
    var memberState: MemberState = MemberState.NONE
    val members = java.util.concurrent.CopyOnWriteArrayList<CurrentUser>()
    @Volatile var lastMessage: BaseMessage? = null
    var unreadMessageCount = 0
    /** The current user's unread mentions ("unread_mention_count"). */
    var unreadCount = 0
    /** Which unread counts the current user keeps for this channel ("count_preference"). */
    var myCountPreference: CountPreference = CountPreference.ALL
    var memberCount = 0
    var customType: String? = null
    /** A super group channel (many members, some features off). */
    @JvmField var isSuper: Boolean = false
    /** Only operators send messages. */
    @JvmField var isBroadcast: Boolean = false
    /** One of the exclusive channels of the application. */
    @JvmField var isExclusive: Boolean = false
    /** Anyone may join, not only invited users. */
    @JvmField var isPublic: Boolean = false
    /** A channel the SDK's notifications use (not a chat between users). */
    @JvmField var isChatNotification: Boolean = false
    /** Hidden from the current user's channel list, and how it comes back. */
    @JvmField var hiddenState: HiddenState = HiddenState.UNHIDDEN
    val isHidden: Boolean
        get() = hiddenState != HiddenState.UNHIDDEN

    init {
        update(obj)
    }

    /**
     * The user's message offset (ms, "ts_message_offset"): older messages are hidden from them
     * (their history was reset); null when the server gave none.
     */
    @JvmField var lastSyncedAt: Long? = obj.optLong("ts_message_offset")

    /** The range of this channel's messages that the local cache holds without gaps. */
    var messageChunk: MessageChunk? = null

    fun currentChunk(): MessageChunk? = messageChunk

    /** Sets the synced range to the chunk the cache stored; whether it differed from the current one. */
    @Synchronized
    fun updateSyncedRange(chunk: MessageChunk): Boolean = (messageChunk != chunk).also { messageChunk = chunk }

    /**
     * Waits out a chunk update another thread is making under the channel's lock (mergeWith), so
     * the chunk read next is the settled one.
     */
    @Synchronized
    fun commitChanges() {
    }

    /**
     * Takes in a chunk the syncs loaded: it becomes the channel's chunk when there is none, else
     * it widens the current one if they overlap. Whether the channel's chunk changed.
     */
    @Synchronized
    fun mergeWith(chunk: MessageChunk): Boolean {
        val current = messageChunk ?: return true.also { messageChunk = chunk }
        return current.merge(chunk)
    }

    override fun updateFromJson(obj: JsonObject) {
        super.updateFromJson(obj)
        obj.optInt("unread_message_count")?.let { unreadMessageCount = it }
        obj.optInt("member_count")?.let { memberCount = it }
        obj.optInt("unread_mention_count")?.let { unreadCount = it }
        obj.optString("count_preference")?.let { pref -> myCountPreference = CountPreference.values().firstOrNull { it.value == pref } ?: CountPreference.ALL }
        obj.optLong("ts_message_offset")?.let { lastSyncedAt = it }
        obj.optString("custom_type")?.let { customType = it }
        obj.optBoolean("is_super")?.let { isSuper = it }
        obj.optBoolean("is_broadcast")?.let { isBroadcast = it }
        obj.optBoolean("is_exclusive")?.let { isExclusive = it }
        obj.optBoolean("is_public")?.let { isPublic = it }
        obj.optBoolean("is_chat_notification")?.let { isChatNotification = it }
        obj.optString("hidden_state")?.let { state -> hiddenState = HiddenState.values().firstOrNull { it.value == state } ?: HiddenState.UNHIDDEN }
        obj.optString("my_member_state")?.let { state -> MemberState.values().firstOrNull { it.value == state }?.let { memberState = it } }
        obj.optJsonArray("members")?.let { array ->
            members.clear()
            array.forEach { m -> (m as? JsonObject)?.let { members.add(CurrentUser(context, it)) } }
        }
        obj.optJsonObject("last_message")?.let { json ->
            lastMessage = BaseMessage.fromJson(context, channelManager, json, url, ChannelType.GROUP)
        }
    }

    /**
     * Marks the channel read for the current user: the chat server is told (READ), and its answer
     * ([ChannelSyncCallback]) gives the read time and clears the unread counts.
     */
    fun markAsRead() {
        val body = com.google.gson.JsonObject().apply { addProperty("channel_url", url) }
        context.requestQueue.send(object : command.SyncState(command.CommandType.READ, body, "rd" + System.nanoTime(), true) {}, true, ChannelSyncCallback(this))
    }

    /** Each member's last read time (ms) in this channel as the chat server acknowledged it, by user id. */
    val lastSeenAtByMember: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    fun setMemberLastSeenAt(userId: String, timestamp: Long) {
        lastSeenAtByMember[userId] = timestamp
    }

    fun getMember(userId: String?): CurrentUser? = members.firstOrNull { it.userId == userId }

    /** The member entry of [userId] in this channel (what a message's sender is updated from). */
    fun getChannel(userId: String?): CurrentUser? = getMember(userId)

    /** Takes the message as the last one when it is newer; whether it changed. */
    @Synchronized
    fun updateLastMessage(message: BaseMessage): Boolean {
        val current = lastMessage
        if (current != null && current.createdAt > message.createdAt) return false
        if (current == message && current.updatedAt >= message.updatedAt) return false
        lastMessage = message
        return true
    }

    /** The unread counts a member keeps: all, messages only, mentions only, or none. */
    enum class CountPreference(val value: String) {
        ALL("all"), UNREAD_MESSAGE_COUNT_ONLY("unread_message_count_only"), UNREAD_MENTION_COUNT_ONLY("unread_mention_count_only"), OFF("off")
    }

    companion object {
        /**
         * Orders two channels as a channel list of the given order lists them: by creation time
         * (chronological, and metadata-value order, whose key the channel can't know), by the
         * last message's time (a channel without one by its creation time) or by name; DESC
         * lists the larger first. Equal channels are told apart by url.
         */
        @JvmStatic
        fun compare(a: GroupChannel, b: GroupChannel, order: ChannelListOrder, sortOrder: SortOrder): Int {
            val result = when (order) {
                ChannelListOrder.LATEST_LAST_MESSAGE ->
                    (a.lastMessage?.createdAt ?: a.createdAt).compareTo(b.lastMessage?.createdAt ?: b.createdAt)
                ChannelListOrder.CHANNEL_NAME_ALPHABETICAL -> a.name.compareTo(b.name)
                else -> a.createdAt.compareTo(b.createdAt)
            }.let { if (it != 0) it else a.url.compareTo(b.url) }
            return if (sortOrder == SortOrder.DESC) -result else result
        }

        /** Drops the channel's synced message range (the local cache's chunk), as when the cache is cleared. */
        @JvmStatic
        fun reset(channel: GroupChannel) {
            synchronized(channel) {
                channel.messageChunk = null
            }
        }
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.GROUP.value)
        obj.addProperty("unread_message_count", unreadMessageCount)
        obj.addProperty("member_count", memberCount)
        obj.addProperty("unread_mention_count", unreadCount)
        obj.addProperty("count_preference", myCountPreference.value)
        customType?.let { obj.addProperty("custom_type", it) }
        obj.addProperty("is_super", isSuper)
        obj.addProperty("is_broadcast", isBroadcast)
        obj.addProperty("is_exclusive", isExclusive)
        obj.addProperty("is_public", isPublic)
        obj.addProperty("is_chat_notification", isChatNotification)
        obj.addProperty("hidden_state", hiddenState.value)
        obj.addProperty("my_member_state", memberState.value)
        obj.add("members", com.google.gson.JsonArray().also { array -> members.forEach { array.add(it.toJson()) } })
        lastMessage?.let { obj.add("last_message", it.toJson()) }
        return obj
    }
}
