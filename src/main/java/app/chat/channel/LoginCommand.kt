// Stand-in for the chat SDK's (not served) LOGI command: the chat server's answer to a connect or
// reconnect; signed in with the user, the session's settings and the application's info, or
// refused with an error.
package app.chat.channel

import app.context2.SyncContext
import app.notification.NotificationSettings
import channel.member.CurrentUser
import com.google.gson.JsonObject
import com.google.gson.internal.optInt
import com.google.gson.internal.optJsonObject
import com.google.gson.internal.optLong
import com.google.gson.internal.optString
import com.sendbird.android.exception.SendbirdException
import command.LogiCommand

sealed class LoginCommand(payload: String) : LogiCommand(payload) {

    /** Signed in: the body is the whole answer, which the connection's settings are read from. */
    class Success(context: SyncContext, payload: String) : LoginCommand(payload) {
        @JvmField val body: JsonObject = json
        @JvmField val user: CurrentUser = CurrentUser(context, json)
        @JvmField val appInfo: NotificationSettings = NotificationSettings(json.optJsonObject("app_info") ?: json)
        /** The session key the connection signs in with from now on (and reconnects with). */
        @JvmField val sessionKey: String? = json.optString("key")
        /** The key added to the url of a file that needs authorization (SyncContext.authToken). */
        @JvmField val loginKey: String? = json.optString("ekey")
        @JvmField val deviceTokenLastDeletedAt: Long = json.optLong("device_token_last_deleted_at") ?: 0L
    }

    /** Refused: the server's error. */
    class Failure(payload: String) : LoginCommand(payload) {
        @JvmField val error: SendbirdException =
            SendbirdException(json.optString("message") ?: "Login failed.", json.optInt("code") ?: 0)
    }

    companion object {
        /** The LOGI answer in [payload] (its JSON body): a failure when it says "error". */
        @JvmStatic
        fun of(context: SyncContext, payload: String): LoginCommand {
            val command = Failure(payload)
            return if (command.isError) command else Success(context, payload)
        }
    }
}
