// Stand-in for the chat SDK's (not served) group channel changelog request: one page of the current
// user's updated and deleted group channels since a token or a timestamp.
package request

import app.filter2.ChangelogsQueryParams
import app.socket.RequestProfile
import app.util.LoopBound
import channel.member.CurrentUser
import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class GroupChannelChangeLogsRequest(
    /** The token of the last page (Success) or the time to read changes from (ChangelogTimestamp). */
    private val bound: LoopBound<String, Long>,
    private val queryParams: ChangelogsQueryParams,
    override val currentUser: CurrentUser?,
    override val okHttpType: RequestProfile
) : GetRequest {
    override fun d(): String =
        "/v3/users/" + URLEncoder.encode(currentUser?.userId ?: "", "UTF-8") + "/my_group_channels/changelogs"

    override val isCurrentUserRequired: Boolean get() = true

    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            when (bound) {
                is LoopBound.Success -> put("token", bound.value)
                is LoopBound.ChangelogTimestamp -> put("change_ts", bound.value.toString())
                else -> {}
            }
            put("show_empty", queryParams.includeEmpty.toString())
            put("show_frozen", queryParams.includeFrozen.toString())
            put("include_chat_notification", queryParams.includeChatNotification.toString())
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = queryParams.channelUrls?.takeIf { it.isNotEmpty() }?.let { mapOf("channel_urls" to it) } ?: emptyMap()
}
