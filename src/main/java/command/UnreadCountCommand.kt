// Stand-in for the chat SDK's (not served) unread counts that a command may carry ("unread_cnt").
package command

import com.google.gson.JsonObject
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonObject

class UnreadCountCommand(json: JsonObject) {
    private val counts: JsonObject = json.optJsonObject("unread_cnt") ?: JsonObject()
    val totalUnreadMessageCount: Int = counts.optInt("all") ?: 0
    val groupChannelCount: Int = counts.optInt("group_channel_count") ?: 0

    override fun toString() = "UnreadCountCommand(all=$totalUnreadMessageCount, channels=$groupChannelCount)"
}
