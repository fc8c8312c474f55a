// Stand-in for the chat SDK's (not served) file request: a multipart POST (a file upload) to the
// chat server, tied to the message's request id.
package com.sendbird.android.internal.network.commands

import okhttp3.RequestBody

interface FileRequest : PostRequest {
    val requestId: String

    /** The request's multipart body. */
    override fun a(): RequestBody
}
