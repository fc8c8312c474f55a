// Stand-in for the chat SDK's (not served) PUT command: a request to the chat server with a body.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface PutRequest : ApiRequest {
    /** The request's body. */
    fun a(): RequestBody
}
