// Stand-in for the chat SDK's (not served) group channel: a channel of invited members (the
// app's owner chats), read from the server's JSON.
package app.channel

import app.channel2.ChannelManager
import app.context2.SyncContext
import app.db.message.MessageChunk
import com.google.gson.JsonObject
import com.google.gson.internal.optInt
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
    var memberCount = 0
    var customType: String? = null

    init {
        update(obj)
    }

    /** The range of this channel's messages that the local cache holds without gaps. */
    var messageChunk: MessageChunk? = null

    override fun updateFromJson(obj: JsonObject) {
        super.updateFromJson(obj)
        obj.optInt("unread_message_count")?.let { unreadMessageCount = it }
        obj.optInt("member_count")?.let { memberCount = it }
        obj.optString("custom_type")?.let { customType = it }
        obj.optString("my_member_state")?.let { state -> MemberState.values().firstOrNull { it.value == state }?.let { memberState = it } }
        obj.optJsonArray("members")?.let { array ->
            members.clear()
            array.forEach { m -> (m as? JsonObject)?.let { members.add(CurrentUser(context, it)) } }
        }
        obj.optJsonObject("last_message")?.let { json ->
            lastMessage = BaseMessage.fromJson(context, channelManager, json, url, ChannelType.GROUP)
        }
    }

    fun getMember(userId: String?): CurrentUser? = members.firstOrNull { it.userId == userId }

    /** Takes the message as the last one when it is newer; whether it changed. */
    @Synchronized
    fun updateLastMessage(message: BaseMessage): Boolean {
        val current = lastMessage
        if (current != null && current.createdAt > message.createdAt) return false
        if (current == message && current.updatedAt >= message.updatedAt) return false
        lastMessage = message
        return true
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.GROUP.value)
        obj.addProperty("unread_message_count", unreadMessageCount)
        obj.addProperty("member_count", memberCount)
        customType?.let { obj.addProperty("custom_type", it) }
        obj.addProperty("my_member_state", memberState.value)
        obj.add("members", com.google.gson.JsonArray().also { array -> members.forEach { array.add(it.toJson()) } })
        lastMessage?.let { obj.add("last_message", it.toJson()) }
        return obj
    }
}
