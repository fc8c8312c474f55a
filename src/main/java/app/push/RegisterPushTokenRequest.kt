// Stand-in for the chat SDK's (not served) push token registration request: the device's token
// for the user, under the push service's kind.
package app.push

import channel.member.CurrentUser
import com.google.gson.JsonObject
import com.google.gson.internal.b_2
import com.sendbird.android.internal.network.commands.PostRequest
import okhttp3.RequestBody
import java.net.URLEncoder

class RegisterPushTokenRequest(
    private val type: PushTokenType,
    private val token: String,
    /** Whether the server drops the user's other tokens of this kind. */
    private val unique: Boolean,
    /** Whether pushes are sent even while the user is connected. */
    private val alwaysPush: Boolean,
    override val currentUser: CurrentUser
) : PostRequest {
    override fun d(): String =
        "/v3/users/" + URLEncoder.encode(currentUser.userId, "UTF-8") + "/push/" + type.value

    override fun a(): RequestBody {
        val body = JsonObject()
        body.addProperty(type.value + "_reg_token", token)
        body.addProperty("is_unique", unique)
        body.addProperty("always_push", alwaysPush)
        return b_2.I(body)
    }
}
