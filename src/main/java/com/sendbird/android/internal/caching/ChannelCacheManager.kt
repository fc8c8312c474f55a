// Stand-in for the chat SDK's (not served) channel cache manager: one face for the channel
// cache, the message cache and the channel and message syncs that fill them.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel.query.ChannelListOrder
import app.channel2.ChannelManager
import app.channel2.ChannelSyncManager
import app.db.message.SyncController
import app.message.model.BaseMessage
import app.messagecache.MessageUpsertResult

class ChannelCacheManager(
    channelManager: ChannelManager,
    @JvmField val channelDataSource: ChannelDataSource,
    @JvmField val messageDataSource: MessageDataSource
) {
    @JvmField val channelSyncManager = ChannelSyncManager(channelManager.context, channelManager, channelDataSource)

    /** The message sync of the message manager, once it is built. */
    @Volatile var messageSyncManager: SyncController? = null

    fun loadAllToMemoryFromDb() = channelDataSource.loadAllToMemoryFromDb()
    fun loadAllLocalMessages() = messageDataSource.loadAllLocalMessages()
    fun loadAllPendingMessages(): List<BaseMessage> = messageDataSource.loadAllPendingMessages()
    fun cancelAutoResendMessages(messages: List<BaseMessage>): List<MessageUpsertResult> =
        messageDataSource.cancelAutoResendMessages(messages)

    /** Trims the stored messages when the database grew past the cache's maximum. */
    fun reduceDbSizeIfExceedsMaxSize() {
        messageDataSource.refreshDbSize()
    }

    fun startChannelSync() = channelSyncManager.startChannelSync()
    /** Stops and drops the message syncs of these channels (they left a collection). */
    fun dispose(channelUrls: Collection<String>) {
        messageSyncManager?.dispose(channelUrls)
    }
    fun startMessageSync() {
        messageSyncManager?.startMessageSync()
    }

    fun stopSyncManagers() {
        channelSyncManager.stopChannelSync()
        messageSyncManager?.stopMessageSync()
    }

    fun clearMemoryCache() {
        channelDataSource.clearMemoryCache()
        messageDataSource.clearMemoryCache()
    }

    fun clearDb() {
        channelDataSource.clearDb()
        messageDataSource.clearDb()
    }

    fun getChannelFromCache(channelUrl: String): BaseChannel? = channelDataSource.getChannelFromCache(channelUrl)
    fun upsertChannel(channel: BaseChannel, replaceWithNewValue: Boolean): BaseChannel =
        channelDataSource.upsertChannel(channel, replaceWithNewValue)
    fun upsertChannels(channels: List<BaseChannel>, replaceWithNewValue: Boolean): List<BaseChannel> =
        channelDataSource.upsertChannels(channels, replaceWithNewValue)
    fun isChannelSyncCompleted(): Boolean = channelSyncManager.isChannelSyncCompleted()
    fun updateSyncedChannels(order: ChannelListOrder, channels: List<GroupChannel>?, deletedUrls: List<String>?) =
        channelSyncManager.updateSyncedChannels(order, channels, deletedUrls)
}
