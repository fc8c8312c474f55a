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

class GroupChannel(
    context: SyncContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    obj: JsonObject
) : BaseChannel(context, messageManager, channelManager, obj) {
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
    }

    override fun toJson(obj: JsonObject): JsonObject {
        super.toJson(obj)
        obj.addProperty("channel_type", ChannelType.GROUP.value)
        obj.addProperty("unread_message_count", unreadMessageCount)
        obj.addProperty("member_count", memberCount)
        customType?.let { obj.addProperty("custom_type", it) }
        return obj
    }
}
