// Stand-in for the chat SDK's (not served) channel cache interface; the tree's
// app.messagecache.CachedChannelDataSource implements it.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.query.ChannelListOrder
import app.messagecache.ChannelListener
import com.sendbird.android.internal.Publisher

interface ChannelDataSource : Publisher<ChannelListener> {
    fun clearMemoryCache()
    fun getChannelFromCache(channelUrl: String): BaseChannel?
    fun upsertChannel(channel: BaseChannel, replaceWithNewValue: Boolean = true): BaseChannel
    fun upsertChannels(channels: List<BaseChannel>, replaceWithNewValue: Boolean = true): List<BaseChannel>
    fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int
    /** Puts the stored channels in memory. */
    fun loadAllToMemoryFromDb()
    fun clearDb(): Boolean
    fun getCachedChannels(): List<BaseChannel>
    fun getAllCachedChannelsByUrl(channelUrls: List<String>): List<BaseChannel>
    fun getCachedGroupChannels(): List<GroupChannel>
    /** The first cached group channel in [order]; null when none is cached. */
    fun getLatestChannel(order: ChannelListOrder): GroupChannel?
    fun hasCachedChannel(channelUrl: String): Boolean
    fun updateChannel(channel: BaseChannel): BaseChannel
    /** Drops the cached message ranges of these channels. */
    fun resetMessageChunk(channelUrls: List<String>)
    fun subscribeChannelDataSourceListener(key: String, listener: ChannelListener)
    fun unsubscribeChannelDataSourceListener(key: String)
}
