// Stand-in for the chat SDK's (not served) open-channel fetch: GET of one open channel.
package openchannel.command

import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class OpenChannelRequest(channelUrl: String, isLogBlocked: Boolean) : GetRequest {
    private val url = "/v3/open_channels/" + URLEncoder.encode(channelUrl, "UTF-8")
    override val logEnabled: Boolean = !isLogBlocked

    override fun d(): String = url
}
