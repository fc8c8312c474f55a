// Stand-in for the chat SDK's (not served) message events: what sending a message may change on
// the server (push notification, unread count, the channel's last message).
package app.message.model

import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean

class MessageEvents(json: JsonObject) {
    val shouldSendPushNotification: Boolean = json.optBoolean("send_push_notification") ?: true
    val shouldUpdateUnreadCount: Boolean = json.optBoolean("update_unread_count") ?: true
    val shouldUpdateLastMessage: Boolean = json.optBoolean("update_last_message") ?: true

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("send_push_notification", shouldSendPushNotification)
        addProperty("update_unread_count", shouldUpdateUnreadCount)
        addProperty("update_last_message", shouldUpdateLastMessage)
    }
}
