// Stand-in for the chat SDK's (not served) thread info event: a message's thread (replies) changed.
package app.message.model

import app.context2.SyncContext
import com.google.gson.JsonObject
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class ThreadInfoUpdateEvent(context: SyncContext, json: JsonObject) {
    val channelUrl: String = json.optString("channel_url") ?: ""
    val targetMessageId: Long = json.optLong("parent_message_id") ?: 0L
    val threadInfo: ThreadInfo? = json.optJsonObject("thread_info")?.let { ThreadInfo(context, it) }

    override fun toString() = "ThreadInfoUpdateEvent(channelUrl='$channelUrl', targetMessageId=$targetMessageId, threadInfo=$threadInfo)"
}
