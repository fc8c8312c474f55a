// Stand-in for the chat SDK's (not served) channel table access (the channel cache's DAO).
package app.dao

interface ChannelDao : BaseDao {
    /** Deletes every stored channel; whether it worked. */
    fun clearDb(): Boolean
}
