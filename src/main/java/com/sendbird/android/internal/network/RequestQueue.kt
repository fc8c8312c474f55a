// Stand-in for the chat SDK's (not served) request queue interface; the tree's
// sendbird.request.SendbirdRequestQueue implements it.
package com.sendbird.android.internal.network

import app.chat.channel.ReceiveSBCommand
import app.socket.ResponseCallback
import com.google.gson.JsonObject
import com.sendbird.android.internal.network.commands.ApiRequest
import command.SyncState
import java.util.concurrent.Future
import results.ApiResult

interface RequestQueue {
    /** Sends the request on a worker; the future gives the server's answer or the error. */
    fun b(request: ApiRequest, requestId: String?): Future<ApiResult<JsonObject>>

    /** Sends the command over the chat connection; the callback gets the server's answer. */
    fun q(lazy: Boolean, syncState: SyncState, callback: ResponseCallback<ReceiveSBCommand?>?)

    /** Sends the request on a worker; the callback gets the server's answer or the error. */
    fun f(request: ApiRequest, requestId: String?, callback: ResponseCallback<JsonObject?>?)

    /** Whether a request of this id was sent and has no answer yet. */
    fun y(requestId: String): Boolean

    fun send(request: ApiRequest, requestId: String? = null): Future<ApiResult<JsonObject>> = b(request, requestId)

    fun send(request: ApiRequest, requestId: String? = null, callback: ResponseCallback<JsonObject?>?) =
        f(request, requestId, callback)

    /** Sends the request on a worker; [handler] (e.g. a channel create's) gets the server's answer. */
    @Suppress("UNCHECKED_CAST")
    fun send(request: ApiRequest, handler: ResponseCallback<JsonObject>) =
        f(request, null, handler as ResponseCallback<JsonObject?>)

    fun send(command: SyncState, isolation: Boolean, handler: ResponseCallback<ReceiveSBCommand?>?) =
        q(isolation, command, handler)
}
