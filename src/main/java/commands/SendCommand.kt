// Stand-in for the chat SDK's (not served) warm-up request: once connected, the request queue
// sends one through each HTTP client profile it uses, so the client's connection to the chat API
// is open before the first real request; the answer is not used.
package commands

import app.socket.RequestProfile
import com.sendbird.android.internal.network.commands.GetRequest

class SendCommand(private val profile: RequestProfile) : GetRequest {
    override fun d(): String = "/"
    override val okHttpType: RequestProfile get() = profile
    override val isSessionKeyRequired: Boolean get() = false
    override val logEnabled: Boolean get() = false
}
