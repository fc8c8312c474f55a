// Stand-in for the chat SDK's (not served) user model: a chat user as the server describes it.
package channel.member

import app.context2.SyncContext
import com.google.gson.JsonObject
import com.google.gson.internal.optBoolean
import com.google.gson.internal.optLong
import com.google.gson.internal.optString

open class CurrentUser(val context: SyncContext, obj: JsonObject) {
    var userId: String = obj.optString("user_id") ?: obj.optString("guest_id") ?: ""
    var nickname: String = obj.optString("nickname") ?: obj.optString("name") ?: ""
    var profileUrl: String = obj.optString("profile_url") ?: obj.optString("image") ?: ""
    /** Online or offline as the server last reported; a user without the field is not available. */
    @JvmField
    var connectionStatus: ConnectionStatus = when (obj.optBoolean("is_online")) {
        true -> ConnectionStatus.ONLINE
        false -> ConnectionStatus.OFFLINE
        null -> ConnectionStatus.NON_AVAILABLE
    }
    /** When the user was last online (ms since the epoch), 0 when unknown or online now. */
    @JvmField
    var lastSeenAt: Long = obj.optLong("last_seen_at") ?: 0L

    enum class ConnectionStatus { NON_AVAILABLE, ONLINE, OFFLINE }

    /** Takes the other's (newer) nickname and profile image. */
    fun update(other: CurrentUser) {
        if (other.userId != userId) return
        nickname = other.nickname
        profileUrl = other.profileUrl
    }

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("user_id", userId)
        addProperty("nickname", nickname)
        addProperty("profile_url", profileUrl)
    }

    override fun equals(other: Any?) = other is CurrentUser && other.userId == userId
    override fun hashCode() = userId.hashCode()
    override fun toString() = "User(userId='$userId', nickname='$nickname')"
}
