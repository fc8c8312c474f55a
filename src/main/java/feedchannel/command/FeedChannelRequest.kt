// Stand-in for the chat SDK's (not served) feed-channel fetch: GET of one feed channel, which the
// server keeps as a group channel.
package feedchannel.command

import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class FeedChannelRequest(channelUrl: String, isLogBlocked: Boolean) : GetRequest {
    private val url = "/v3/group_channels/" + URLEncoder.encode(channelUrl, "UTF-8")
    override val logEnabled: Boolean = !isLogBlocked

    override val params: Map<String, String>
        get() = mapOf("is_feed_channel" to "true")

    override fun d(): String = url
}
