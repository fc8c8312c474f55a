// Stand-in for the chat SDK's (not served) thread info of a message: its replies' count, last
// reply time and the users who replied most.
package app.message.model

import app.context2.SyncContext
import channel.member.CurrentUser
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optLong

class ThreadInfo(context: SyncContext, json: JsonObject) {
    var replyCount: Int = json.optInt("reply_count") ?: 0
    var lastRepliedAt: Long = json.optLong("last_replied_at") ?: 0L
    var updatedAt: Long = json.optLong("updated_at") ?: 0L
    val mostRepliedUsers: MutableList<CurrentUser> =
        json.optJsonArray("most_replies")?.mapNotNull { (it as? JsonObject)?.let { user -> CurrentUser(context, user) } }
            ?.toMutableList() ?: mutableListOf()

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("reply_count", replyCount)
        addProperty("last_replied_at", lastRepliedAt)
        addProperty("updated_at", updatedAt)
        add("most_replies", JsonArray().also { array -> mostRepliedUsers.toList().forEach { array.add(it.toJson()) } })
    }
}
