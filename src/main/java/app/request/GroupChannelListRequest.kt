// Stand-in for the chat SDK's (not served) channel list request: GET of one page of the current
// user's group channels, filtered and ordered as a GroupChannelListQuery asks, from the page token
// on (the answer carries the channels, the next page's token and the server time).
package app.request

import app.channel.SuperChannelFilter
import app.channel.query.ChannelAccessType
import app.channel.query.ChannelFilterOperator
import app.channel.query.GroupChannelListQuery
import app.channel.query.HiddenStateFilter
import app.channel.query.InvitationFilter
import app.channel.query.SearchTargetField
import app.channel.query.UnreadFilter
import app.socket.RequestProfile
import channel.member.CurrentUser
import com.sendbird.android.internal.network.commands.GetRequest
import java.net.URLEncoder

/**
 * Several fields go out under parameter names unlike their own: nameFilter as
 * custom_type_startswith, nicknameFilter as name_contains, channelUrl as metadata_key, nextToken
 * as metadata_value_startswith and customTypes as metadata_values.
 */
internal class GroupChannelListRequest(
    val token: String?,
    val limit: Int,
    val includeEmpty: Boolean,
    val includeFrozen: Boolean,
    val order: String,
    val metaDataOrderKeyFilter: String?,
    val queryType: GroupChannelListQuery.MemberFilterType?,
    val userIds: List<String>?,
    val userIdsIncludeFilterQueryType: ChannelFilterOperator?,
    val query: String?,
    val participants: List<SearchTargetField>?,
    val nameFilter: String?,
    val myMemberStateFilter: InvitationFilter,
    val channelUrlsFilter: List<String>?,
    val nicknameFilter: String?,
    val customTypesFilter: List<String>?,
    val includeMetadata: Boolean,
    val superChannelFilter: SuperChannelFilter,
    val publicChannelFilter: ChannelAccessType,
    val unreadChannelFilter: UnreadFilter,
    val hiddenChannelFilter: HiddenStateFilter,
    val channelUrl: String?,
    val customTypes: List<String>?,
    val nextToken: String?,
    val includeSuperChannel: Boolean,
    override val currentUser: CurrentUser?,
    override val okHttpType: RequestProfile
) : GetRequest {
    /**
     * The request declares that it needs a current user, whose id the path below is built from.
     */
    override val isCurrentUserRequired: Boolean get() = true

    /**
     * The id is URL-encoded as UTF-8 so characters such as a slash or a space stay inside one path
     * segment.
     */
    override fun d(): String =
        "/v3/users/" + URLEncoder.encode(currentUser?.userId ?: "", "UTF-8") + "/my_group_channels"

    override val params: Map<String, String>
        get() = LinkedHashMap<String, String>().apply {
            token?.let { put("token", it) }
            put("limit", limit.toString())
            put("order", order)
            // Members and read and delivery receipts are always asked for, whatever the query.
            put("show_member", "true")
            put("show_read_receipt", "true")
            put("show_delivery_receipt", "true")
            put("show_empty", includeEmpty.toString())
            put("show_frozen", includeFrozen.toString())
            put("show_metadata", includeMetadata.toString())
            put("include_chat_notification", includeSuperChannel.toString())
            metaDataOrderKeyFilter?.let { put("metadata_order_key", it) }
            // A member filter is sent only for a type other than ALL with at least one user id.
            // MEMBERS_ID_INCLUDE_IN adds just its upper-cased operator as query_type here, its ids
            // going in paramsWithListValue; the nickname types send only the first id, keyed by
            // the type's own value, so with ids [ann, bob] and MEMBERS_NICKNAME_CONTAINS one
            // parameter carries ann; other types add nothing here.
            if (queryType != null && queryType != GroupChannelListQuery.MemberFilterType.ALL && !userIds.isNullOrEmpty()) {
                when (queryType) {
                    GroupChannelListQuery.MemberFilterType.MEMBERS_ID_INCLUDE_IN ->
                        userIdsIncludeFilterQueryType?.let { put("query_type", it.value.uppercase()) }
                    GroupChannelListQuery.MemberFilterType.MEMBERS_NICKNAME_CONTAINS,
                    GroupChannelListQuery.MemberFilterType.MEMBERS_NICKNAME_STARTS_WITH,
                    GroupChannelListQuery.MemberFilterType.MEMBERS_NICKNAME_EXACT_MATCH ->
                        put(queryType.value, userIds.first())
                    else -> {}
                }
            }
            query?.let { put("search_query", it) }
            nameFilter?.let { put("custom_type_startswith", it) }
            // The member state filter and the super, public, unread and hidden modes are always
            // sent, as their enum values.
            put("member_state_filter", myMemberStateFilter.value)
            nicknameFilter?.let { put("name_contains", it) }
            put("super_mode", superChannelFilter.value)
            put("public_mode", publicChannelFilter.value)
            put("unread_filter", unreadChannelFilter.value)
            put("hidden_mode", hiddenChannelFilter.value)
            channelUrl?.let { put("metadata_key", it) }
            nextToken?.let { put("metadata_value_startswith", it) }
        }

    /**
     * Built afresh on each read; every list goes out only when non-empty, so an empty list and
     * null are both left out.
     */
    override val paramsWithListValue: Map<String, Collection<String>>
        get() = LinkedHashMap<String, Collection<String>>().apply {
            val type = queryType
            // Only the two id-based member types send the ids, keyed by the type's value;
            // MEMBERS_ID_EXACTLY_IN gets no query_type in params, so its ids go alone.
            if (type == GroupChannelListQuery.MemberFilterType.MEMBERS_ID_INCLUDE_IN ||
                type == GroupChannelListQuery.MemberFilterType.MEMBERS_ID_EXACTLY_IN
            ) {
                userIds?.takeIf { it.isNotEmpty() }?.let { ids -> type?.let { put(it.value, ids) } }
            }
            // Search fields are sent by their value strings.
            participants?.takeIf { it.isNotEmpty() }?.let { fields -> put("search_fields", fields.map { it.value }) }
            channelUrlsFilter?.takeIf { it.isNotEmpty() }?.let { put("channel_urls", it) }
            customTypesFilter?.takeIf { it.isNotEmpty() }?.let { put("custom_types", it) }
            customTypes?.takeIf { it.isNotEmpty() }?.let { put("metadata_values", it) }
        }
}
