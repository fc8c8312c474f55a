// Stand-in for the chat SDK's (not served) API command: one request to the chat server, sent
// through the request queue (com.sendbird.android.internal.network.RequestQueue).
package com.sendbird.android.internal.network.commands

import app.socket.RequestProfile
import channel.member.CurrentUser

interface ApiRequest {
    /** The request's path on the chat server. */
    fun d(): String

    val logEnabled: Boolean get() = true
    val customHeader: Map<String, String> get() = emptyMap()
    val okHttpType: RequestProfile get() = RequestProfile.DEFAULT
    val currentUser: CurrentUser? get() = null
    val isSessionKeyRequired: Boolean get() = true
    val autoRefreshSession: Boolean get() = true
    val isCurrentUserRequired: Boolean get() = false
}

/** A GET with its query parameters. */
interface GetRequest : ApiRequest {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()
}
