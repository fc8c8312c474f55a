/*
 * Models one poll update as a poll id, a message id and the JSON object they were read from. The
 * shared Parser builds events from Gson objects. A missing or unreadable id becomes -1, and a
 * missing or unreadable message_id becomes 0. The raw object is kept whole and is the only thing
 * toString prints.
 */
package app.poll2

import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import app.log2.Logger2

class PollUpdateEvent(
    val pollId: Long,
    val messageId: Long,
    val rawJson: JsonObject
) {
    class Parser {
        fun fromJson(json: JsonObject): PollUpdateEvent = PollUpdateEvent(
            json.readLong("id") ?: TYPE_NONE,
            json.readLong("message_id") ?: 0L,
            json
        )

        // Reads a long value; parse failures are logged and yield null.
        private fun JsonObject.readLong(key: String): Long? {
            // A missing key returns null without logging, so fromJson falls back to its defaults.
            if (!has(key)) return null
            return try {
                when (get(key)) {
                    is JsonPrimitive -> {
                        val element = get(key)
                        try {
                            // Numeric strings such as "12" parse to 12 and fractional numbers such
                            // as 3.7 become 3; text such as "abc" throws, is logged, and yields
                            // null.
                            element.asLong
                        } catch (e: Exception) {
                            if (element !is JsonNull) {
                                Logger2.logError("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + element)
                            }
                            null
                        }
                    }
                    is JsonObject, is JsonArray -> get(key) as Long
                    else -> null
                }
            } catch (e: Exception) {
                // Any other failure while reading the key is logged with its exception, and the
                // key is treated as absent.
                Logger2.logException(e)
                null
            }
        }
    }

    companion object {
        /**
         * Stands in for the poll id when the id field is missing or cannot be read as a long.
         */
        private const val TYPE_NONE = -1L

        @JvmField
        val parser = Parser()
    }

    /**
     * Only the raw JSON is printed, because the two ids were read from it.
     */
    override fun toString(): String = "PollUpdateEvent(rawJson=$rawJson)"
}
