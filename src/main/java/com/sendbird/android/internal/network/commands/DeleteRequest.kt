// Stand-in for the chat SDK's (not served) DELETE command: a request to the chat server with its
// query parameters and, for some, a body.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface DeleteRequest : ApiRequest {
    val params: Map<String, String> get() = emptyMap()
    val paramsWithListValue: Map<String, Collection<String>> get() = emptyMap()

    /** The request's body, if it has one. */
    fun a(): RequestBody? = null
}
