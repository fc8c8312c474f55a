// Stand-in for the chat SDK's (not served) session manager interface: the session key that API
// requests carry; the tree's sendbird.request.SessionManagerImpl implements it.
package com.sendbird.android.internal.network

import app.session.AppUpdateTask
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.network.commands.ApiRequest
import dispatch.EventListener

interface SessionManager : EventListener {
    val hasSessionKey: Boolean
        get() = !r().isNullOrEmpty()

    /** Whether a session key is held. */
    fun a(): Boolean

    /** Whether a session key is held or stored. */
    fun h(): Boolean

    /** Looks at the error of [request]: refreshes or revokes the session when it says so. */
    @Throws(SendbirdException::class)
    fun n(request: ApiRequest, error: SendbirdException)

    /** The session key. */
    fun r(): String?

    /** Sets the handler told of refreshes and revocations. */
    fun s(handler: AppUpdateTask?)
}
