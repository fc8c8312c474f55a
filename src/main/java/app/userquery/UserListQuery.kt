/*
 * Pages through a list of users. Each requestNextPage call sends one UserListRequest built from
 * the stored page token, limit and filter values. UserListResponseHandler then stores the next
 * token, clears hasNext when that token is empty, and resets isLoading. Calls should therefore
 * follow one another, because a call made while a request is outstanding gets an error instead.
 */
package app.userquery

import callback.QueryCallback
import com.sendbird.android.exception.SendbirdException
import app.events.EventBus2
import app.context2.SyncContext
import params.UserFilter
import request.UserListRequest

public class UserListQuery internal constructor(
    internal val context: SyncContext,
    filter: UserFilter,
) {
    private val limit: Int = filter.limit
    private val filterKey: String = filter.filterKey
    /**
     * The filter's lists are copied at construction, so later changes to the filter's userIds do
     * not alter requests.
     */
    private val userIds: List<String>? = filter.userIds?.toList()
    private val filterPair: Pair<String, List<String>>? = filter.pair?.let {
        Pair(it.first, it.second)
    }

    internal var isLoading: Boolean = false
    /**
     * Starts empty and is replaced by the handler after each successful response.
     */
    internal var pageToken: String = ""

    internal var hasNext: Boolean

    init {
        hasNext = true
    }

    @Synchronized
    public fun requestNextPage(callback: QueryCallback) {
        // A call made while a request is outstanding is answered through EventBus2 with error code
        // 800170, and no second request is sent.
        if (isLoading) {
            EventBus2.post(callback) {
                it.onResult(null, SendbirdException("Query in progress.", 800170))
            }
            return
        }

        // Once the handler has seen an empty next token, further calls yield an empty list with no
        // error.
        if (!hasNext) {
            EventBus2.post(callback) {
                it.onResult(emptyList(), null)
            }
            return
        }

        // Call API.
        isLoading = true
        val request = UserListRequest(
            pageToken,
            limit,
            userIds,
            filterPair,
            filterKey
        )
        context.requestQueue.send(
            request,
            callback = UserListResponseHandler(this, callback)
        )
    }
}
