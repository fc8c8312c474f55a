// Stand-ins for the chat SDK's (not served) poll models that PollInfo reads: the poll's extra
// data, its options, its status and a vote event from the server.
package app.poll2

import app.context2.SyncContext
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class PollData(val text: String) {
    companion object {
        @JvmStatic
        fun fromJson(element: JsonElement?): PollData? =
            (element as? JsonObject)?.optString("text")?.let { PollData(it) }
    }

    override fun toString() = "PollData(text='$text')"
}

class PollOption(
    val context: SyncContext,
    val pollId: Long,
    val optionId: Long,
    val text: String,
    var voteCount: Long,
    val createdBy: String,
    val createdAt: Long,
    val updatedAt: Long
) {
    /** When the last counted vote was cast (ms); older vote events leave the count alone. */
    var lastVoteAt: Long = -1L

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("poll_id", pollId)
        addProperty("id", optionId)
        addProperty("text", text)
        addProperty("vote_count", voteCount)
        addProperty("created_by", createdBy)
        addProperty("created_at", createdAt)
        addProperty("updated_at", updatedAt)
    }

    companion object {
        @JvmStatic
        fun fromJson(context: SyncContext, json: JsonObject) = PollOption(
            context,
            json.optLong("poll_id") ?: -1L,
            json.optLong("id") ?: -1L,
            json.optString("text") ?: "",
            json.optLong("vote_count") ?: 0L,
            json.optString("created_by") ?: "",
            json.optLong("created_at") ?: -1L,
            json.optLong("updated_at") ?: -1L
        )
    }

    override fun toString() = "PollOption(id=$optionId, text='$text', voteCount=$voteCount)"
}

enum class PollStatus(val value: String) {
    OPEN("open"), CLOSED("closed"), REMOVED("removed");

    companion object {
        /** Unknown or missing values read as OPEN. */
        @JvmStatic
        fun fromValue(value: String?): PollStatus = values().firstOrNull { it.value == value } ?: OPEN
    }
}

class PollVoteEvent(val pollId: Long, val messageId: Long, val rawJson: JsonObject?) {
    companion object {
        @JvmStatic
        fun fromJson(json: JsonObject) =
            PollVoteEvent(json.optLong("poll_id") ?: -1L, json.optLong("message_id") ?: 0L, json)
    }
}
