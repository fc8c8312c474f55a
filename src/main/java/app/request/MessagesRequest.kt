// Stand-in for the chat SDK's (not served) message list request: a page of a channel's messages
// around a message id or a timestamp, as the list params ask.
package app.request

import app.filter2.MessageListParams
import app.util.LoopBound
import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class MessagesRequest(
    private val isOpenChannel: Boolean,
    private val channelUrl: String,
    /** A message id (Success) or a timestamp (ChangelogTimestamp) to read around. */
    private val idOrTimestamp: LoopBound<Long, Long>,
    private val messageListParams: MessageListParams,
    /** Whether the server is asked if the page continues the cached messages. */
    private val checkingContinuousMessages: Boolean
) : GetRequest {
    override fun d(): String =
        (if (isOpenChannel) "/v3/open_channels/" else "/v3/group_channels/") +
            URLEncoder.encode(channelUrl, "UTF-8") + "/messages"

    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            when (idOrTimestamp) {
                is LoopBound.Success -> put("message_id", idOrTimestamp.value.toString())
                is LoopBound.ChangelogTimestamp -> put("message_ts", idOrTimestamp.value.toString())
            }
            put("prev_limit", messageListParams.previousResultSize.toString())
            put("next_limit", messageListParams.nextResultSize.toString())
            put("include", messageListParams.inclusive.toString())
            put("reverse", "false")
            put("include_reply_type", messageListParams.replyType.value)
            put("show_subchannel_messages_only", messageListParams.showSubchannelMessagesOnly.toString())
            put("with_sorted_meta_array", messageListParams.includeMetaArray.toString())
            put("include_reactions", messageListParams.includeReactions.toString())
            if (checkingContinuousMessages) put("checking_continuous_messages", "true")
        }
}
