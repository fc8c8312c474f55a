// Stand-in for the chat SDK's (not served) changelog token source: the token a changelog sync
// reads from, the time to read from without one, and the clearing of a used-up token.
package app.sync

interface ChangeLogsProvider {
    val token: String?

    fun clearToken()

    /** The time changes are asked from when there is no token; null when there is none. */
    fun getMinUpdatedAt(): Long?

    val defaultTimestamp: Long? get() = getMinUpdatedAt()
}
