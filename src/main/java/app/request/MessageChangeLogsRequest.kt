// Stand-in for the chat SDK's (not served) message changelog request: one page of a channel's
// updated and deleted messages since a token or a timestamp.
package app.request

import app.message.filter.FilterOptions
import app.message.model.ReplyType
import app.socket.RequestProfile
import app.util.LoopBound
import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class MessageChangeLogsRequest(
    private val isOpenChannel: Boolean,
    private val channelUrl: String,
    /** The token of the last page (Success) or the time to read changes from (ChangelogTimestamp). */
    private val bound: LoopBound<String, Long>,
    private val messagePayloadFilter: FilterOptions,
    private val replyType: ReplyType,
    override val okHttpType: RequestProfile
) : GetRequest {
    override fun d(): String =
        (if (isOpenChannel) "/v3/open_channels/" else "/v3/group_channels/") +
            URLEncoder.encode(channelUrl, "UTF-8") + "/messages/changelogs"

    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            when (bound) {
                is LoopBound.Success -> put("token", bound.value)
                is LoopBound.ChangelogTimestamp -> put("change_ts", bound.value.toString())
                else -> {}
            }
            put("include_reply_type", replyType.value)
            put("with_sorted_meta_array", messagePayloadFilter.includeMetaArray.toString())
            put("include_reactions", messagePayloadFilter.includeReactions.toString())
            put("include_thread_info", messagePayloadFilter.includeThreadInfo.toString())
            put("include_parent_message_info", messagePayloadFilter.includeParentMessageInfo.toString())
        }
}
