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

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        addProperty("latest_updated_at", updatedAt)
        add("user_ids", JsonArray().also { array -> userIds.toList().forEach { array.add(it) } })
    }
}
