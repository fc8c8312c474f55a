// Stand-in for the chat SDK's (not served) channel cache interface; the tree's
// app.messagecache.CachedChannelDataSource implements it.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel

interface ChannelDataSource {
    fun clearMemoryCache()
    fun getChannelFromCache(channelUrl: String): BaseChannel?
    fun upsertChannel(channel: BaseChannel, replaceWithNewValue: Boolean): BaseChannel
    fun upsertChannels(channels: List<BaseChannel>, replaceWithNewValue: Boolean): List<BaseChannel>
    fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int
    /** Puts the stored channels in memory. */
    fun loadAllToMemoryFromDb()
    fun clearDb(): Boolean
}
