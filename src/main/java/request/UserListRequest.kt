// Stand-in for the chat SDK's (not served) user-list request: GET of one page of the application's
// users, from the page token on, limited to the given user ids and metadata values when set.
package request

import com.sendbird.android.internal.network.commands.GetRequest

class UserListRequest(
    /** The next page's token; empty for the first page. */
    val token: String,
    val limit: Int,
    val userIds: List<String>?,
    /** A metadata key with the values a listed user's metadata must have. */
    val metaDataFilter: Pair<String, List<String>>?,
    /** Lists only the users whose nickname starts with it; empty for no filter. */
    val nicknameStartsWith: String,
) : GetRequest {
    override fun d(): String = "/v3/users"

    override val params: Map<String, String>
        get() = buildMap {
            if (token.isNotEmpty()) put("token", token)
            put("limit", limit.toString())
            metaDataFilter?.let { put("metadatakey", it.first) }
            if (nicknameStartsWith.isNotEmpty()) put("nickname_startswith", nicknameStartsWith)
        }

    override val paramsWithListValue: Map<String, Collection<String>>
        get() = buildMap {
            userIds?.takeIf { it.isNotEmpty() }?.let { put("user_ids", it) }
            metaDataFilter?.let { put("metadatavalues_in", it.second) }
        }
}
