// Stand-in for the chat SDK's (not served) huge-gap check: GET of the messages around a gap in
// one group channel's cached messages, or the server's word that the gap is too large to fill.
package app.request

import app.filter2.BaseMessageListParams
import app.filter2.MessageListParams
import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

class HugeGapRequest(
    channelUrl: String,
    /** The collection's params; their payload options say which message parts come back. */
    params: MessageListParams,
    /** How many messages to look for on each side of the gap, and which ones. */
    val filter: BaseMessageListParams,
    /** Whether the server may answer with messages on both sides of the gap. */
    val isMultiple: Boolean,
    /** Whether the server checks the continuity of the messages it returns. */
    val allowGapCheck: Boolean,
) : GetRequest {
    private val listParams = params
    private val url = "/v3/group_channels/" + URLEncoder.encode(channelUrl, "UTF-8") + "/messages_gap"

    override fun d(): String = url

    override val params: Map<String, String>
        get() = linkedMapOf(
            "prev_limit" to filter.previousResultSize.toString(),
            "next_limit" to filter.nextResultSize.toString(),
            "include" to filter.inclusive.toString(),
            "message_type" to filter.messageType.value,
            "with_sorted_meta_array" to listParams.messagePayloadFilter.includeMetaArray.toString(),
            "include_reactions" to listParams.messagePayloadFilter.includeReactions.toString(),
            "include_parent_message_info" to listParams.messagePayloadFilter.includeParentMessageInfo.toString(),
            "include_thread_info" to listParams.messagePayloadFilter.includeThreadInfo.toString(),
            "is_multiple" to isMultiple.toString(),
            "checking_continuous_messages" to allowGapCheck.toString(),
        )

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = buildMap {
            if (filter.customTypes.isNotEmpty()) put("custom_types", filter.customTypes)
            filter.userIds?.takeIf { it.isNotEmpty() }?.let { put("sender_ids", it) }
        }
}
