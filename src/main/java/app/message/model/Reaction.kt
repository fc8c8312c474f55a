// Stand-in for the chat SDK's (not served) reaction: one reaction key on a message and the users
// who gave it.
package app.message.model

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class Reaction(json: JsonObject) {
    val key: String = json.optString("key") ?: ""
    var updatedAt: Long = json.optLong("latest_updated_at") ?: 0L
    val userIds: MutableList<String> =
        json.optJsonArray("user_ids")?.mapNotNull { if (it.isJsonPrimitive) it.asString else null }?.toMutableList()
            ?: mutableListOf()

    /** The time of the last event merged for each user (ms). */
    val updatedAtByUser: MutableMap<String, Long> = java.util.concurrent.ConcurrentHashMap()

    /** A reaction a user just added (the first of its key on the message). */
    constructor(event: MessageEvent) : this(JsonObject().apply {
        addProperty("key", event.key)
        addProperty("latest_updated_at", event.updatedAt)
        add("user_ids", JsonArray().also { it.add(event.userId) })
    }) {
        updatedAtByUser[event.userId] = event.updatedAt
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        addProperty("latest_updated_at", updatedAt)
        add("user_ids", JsonArray().also { array -> userIds.toList().forEach { array.add(it) } })
    }
}
