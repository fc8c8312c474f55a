// Stand-in for the chat SDK's (not served) vote count of one poll option in a vote event.
package app.votecount

import com.google.gson.JsonObject
import com.google.gson.internal.optLong

class PollVoteCount(val optionId: Long, val count: Long) {
    companion object {
        /** Null when the entry lacks the option id or the count. */
        @JvmStatic
        fun fromJson(json: JsonObject?): PollVoteCount? {
            val id = json?.optLong("option_id") ?: return null
            val count = json.optLong("vote_count") ?: return null
            return PollVoteCount(id, count)
        }
    }
}
