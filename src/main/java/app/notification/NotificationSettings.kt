// Stand-in for the chat SDK's (not served) app info: the application's settings and limits that
// the chat server sends with the LOGI answer (emoji hash, largest upload, features, notifications).
package app.notification

import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optJsonArray
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

class NotificationSettings(json: JsonObject) {
    @JvmField var emojiHash: String? = null
    /** The largest file the server takes, in MB as the server gives it. */
    @JvmField var fileUploadSizeLimit: Long = Long.MAX_VALUE
    @JvmField var useReaction: Boolean = false
    @JvmField var premiumFeatureList: List<String> = emptyList()
    @JvmField var applicationAttributes: List<String> = emptyList()
    @JvmField var disableSupergroupMack: Boolean = false
    @JvmField var allowSdkLogIngestion: Boolean = false
    @JvmField var notificationInfo: NotificationInfo? = null

    init {
        update(json)
    }

    /** The largest file (bytes) the server takes. */
    val uploadSizeLimit: Long
        get() = if (fileUploadSizeLimit == Long.MAX_VALUE) Long.MAX_VALUE else fileUploadSizeLimit * 1024 * 1024

    /** The application's attributes, where the server turns SDK features on. */
    val featureList: List<String> get() = applicationAttributes

    /** Takes what [json] carries, keeping the rest. */
    fun update(json: JsonObject) {
        json.optString("emoji_hash")?.let { emojiHash = it }
        json.optLong("file_upload_size_limit")?.let { fileUploadSizeLimit = it }
        json.optBoolean("use_reaction")?.let { useReaction = it }
        json.optJsonArray("premium_feature_list")?.let { list -> premiumFeatureList = list.map { it.asString } }
        json.optJsonArray("application_attributes")?.let { list -> applicationAttributes = list.map { it.asString } }
        json.optBoolean("disable_supergroup_mack")?.let { disableSupergroupMack = it }
        json.optBoolean("allow_sdk_log_ingestion")?.let { allowSdkLogIngestion = it }
        json.optJsonObject("notifications")?.let { notificationInfo = NotificationInfo(it) }
    }
}
