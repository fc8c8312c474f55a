// Stand-in for the chat SDK's (not served) session handler: what the session manager tells the
// connection when the session must be refreshed or was revoked (ConnectionStateManager).
package app.session

import com.sendbird.android.exception.SendbirdException

interface AppUpdateTask {
    /** The session expired with [e]; the connection asks the server for a new one. */
    fun refreshSession(e: SendbirdException)

    /** A new session key came; the current connection state goes on with it. */
    fun onSessionRefreshed()

    /** Refreshing the session failed with [e]. */
    fun onSessionError(e: SendbirdException)

    /** The session was revoked; the user is signed out. */
    fun onSessionRevoked()
}
