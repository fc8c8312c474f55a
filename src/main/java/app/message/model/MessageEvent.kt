// Stand-in for the chat SDK's (not served) reaction event: a user added or removed a reaction on
// a message.
package app.message.model

import com.google.gson.JsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class MessageEvent(json: JsonObject) {
    val messageId: Long = json.optLong("msg_id") ?: 0L
    val key: String = json.optString("reaction") ?: ""
    val userId: String = json.optString("user_id") ?: ""
    /** "add" or "delete". */
    val operation: String = json.optString("operation") ?: ""
    val updatedAt: Long = json.optLong("updated_at") ?: 0L

    override fun toString() = "MessageEvent(messageId=$messageId, key='$key', userId='$userId', operation='$operation', updatedAt=$updatedAt)"
}
