// Stand-in for the chat SDK's (not served) request queue interface; the tree's
// sendbird.request.SendbirdRequestQueue implements it.
package com.sendbird.android.internal.network

import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.ApiRequest
import java.util.concurrent.Future
import results.ApiResult

interface RequestQueue {
    /** Sends the request on a worker; the future gives the server's answer or the error. */
    fun b(request: ApiRequest, requestId: String?): Future<ApiResult<JsonObject>>

    fun send(request: ApiRequest, requestId: String? = null): Future<ApiResult<JsonObject>> = b(request, requestId)
}
