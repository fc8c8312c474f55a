// Stand-in for the chat SDK's (not served) stored-channel access: the channels kept in the local
// cache's database.
package app.dao

import app.channel.BaseChannel

interface ChannelCacheDao : ChannelDao {
    val allChannels: List<BaseChannel>
}
