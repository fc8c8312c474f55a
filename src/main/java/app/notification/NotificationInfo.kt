// Stand-in for the chat SDK's (not served) notification info, part of the app info the chat server
// sends with the LOGI answer (NotificationSettings).
package app.notification

import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

/** The application's notification settings: feed channels by key and their template list token. */
class NotificationInfo(json: JsonObject) {
    @JvmField val enabled: Boolean = json.optBoolean("enabled") ?: false
    @JvmField val feedChannels: Map<String, String> =
        json.optJsonObject("feed_channels")?.entrySet()?.associate { it.key to it.value.asString } ?: emptyMap()
    @JvmField val templateListToken: String? = json.optString("template_list_token")
    @JvmField val settingsUpdatedAt: Long = json.optLong("settings_updated_at") ?: 0L
}
