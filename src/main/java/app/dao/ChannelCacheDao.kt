// Stand-in for the chat SDK's (not served) stored-channel access: the channels kept in the local
// cache's database (app.channel2.ChannelDaoImpl is it).
package app.dao

import app.channel.BaseChannel

interface ChannelCacheDao : ChannelDao {
    val allChannels: List<BaseChannel>

    /** Updates the channel's stored row; how many rows changed. */
    fun saveChannel(channel: BaseChannel): Long

    /** Stores the channels (insert or replace), in one transaction; whether it ran. */
    fun saveChannels(channels: List<BaseChannel>): Boolean

    /** Deletes the stored channels of these urls; how many were deleted. */
    fun handleChannelUrls(urls: List<String>): Int
}
