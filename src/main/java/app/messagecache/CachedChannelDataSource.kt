/*
 * Keeps channels in a URL-keyed in-memory map that sits in front of a ChannelDao database reached
 * through MessageCacheBase jobs, and tells ChannelListener subscribers when cached channels
 * change. Writes land in the map first, and only group or feed channels are then handed to
 * database jobs. Reads are served from the map alone, and loadAllToMemoryFromDb fills it from the
 * database. clearDb and resetMessageChunk notify listeners and reset channel state through
 * ChannelCache.withChannel before upserting.
 */
package app.messagecache

import app.channel.BaseChannel
import app.channel.ChannelCache
import app.channel.GroupChannel
import app.channel.query.ChannelListOrder
import app.context2.SyncContext
import app.dao.ChannelCacheDao
import app.dao.ChannelDao
import app.log2.Logger2
import app.messagecache.MessageCacheBase.DbJob
import app.subscription.SubscriberRegistry
import com.sendbird.android.internal.Publisher
import com.sendbird.android.internal.caching.ChannelDataSource
import java.util.concurrent.ConcurrentHashMap

@Suppress("UNCHECKED_CAST")
internal class CachedChannelDataSource(
    private val context: SyncContext,
    private val db: LocalCache
) : ChannelDataSource, MessageCacheBase<ChannelDao>(db), Publisher<ChannelListener> {
    /**
     * One registry serves every subscribe, unsubscribe and broadcast path in this class.
     */
    private val listeners = SubscriberRegistry<ChannelListener>(false)
    /**
     * Keyed by channel url, so a later cacheChannel call with the same url replaces the earlier
     * entry.
     */
    private val channels = ConcurrentHashMap<String, BaseChannel>()

    override fun getCacheContext(): SyncContext = context

    override fun getDatabaseHelper(): LocalCache = db

    override fun getDao(): ChannelDao = db.channelDao

    override fun clearDb(): Boolean {
        Logger2.logDebugFormat(">> ChannelDataSource::clearDb()")
        Logger2.logDebugFormat(">> ChannelDataSource::resetAllMessageChunk()")

        // The values are copied to a list first, so the loop and the upsert below both work on the
        // same fixed set even if the map changes in between.
        val cachedChannels = channels.values.toList()

        cachedChannels.forEach { channel ->
            listeners.forEachSubscriber {
                // Each channel's listeners are told before that channel is reset.
                it.onMessageCacheBroadcastChannelChanged(channel)
            }

            ChannelCache.withChannel(channel, ResetGroupChannelLambda.INSTANCE)
        }

        upsertChannels(cachedChannels)

        // The forced job runs dao.clearDb after the upsert call, and its result is cast to
        // Boolean.
        return addDbJobForced(true, true) { it.clearDb() } as Boolean
    }

    override fun clearMemoryCache() {
        Logger2.logDebugFormat(">> ChannelDataSource::clearCache()")
        channels.clear()
    }

    override fun deleteChannels(channelUrls: List<String>, keepMemCache: Boolean): Int {
        Logger2.logDebugFormat(
            ">> ChannelDataSource::deleteChannels() channel urls=$channelUrls, " +
                "keepMemCache=$keepMemCache"
        )

        val channelUrlsToRemove = mutableListOf<String>()

        // With keepMemCache set the channel stays in the map; otherwise it is removed and reset.
        // Only urls that were cached reach the database job, and each is taken from the channel's
        // own url.
        channelUrls.forEach { channelUrl ->
            val targetChannel: BaseChannel? = if (keepMemCache) {
                channels[channelUrl]
            } else {
                channels.remove(channelUrl)?.also { channel ->
                    ChannelCache.withChannel(channel, ResetGroupChannelNamedLambda.INSTANCE)
                }
            }

            targetChannel?.url?.let { channelUrl ->
                channelUrlsToRemove.add(channelUrl)
            }
        }

        // Example: urls [a, b] with only a cached give one job for [a]. If none were cached, the
        // method returns 0 without touching the database.
        return if (channelUrlsToRemove.isNotEmpty()) {
            (addDbJobForced(0, false, GroupChannelUrlsJob(channelUrlsToRemove) as DbJob<ChannelDao, Int>) as Number).toInt()
        } else {
            0
        }
    }

    override fun getAllCachedChannelsByUrl(channelUrls: List<String>): List<BaseChannel> {
        val result = mutableListOf<BaseChannel>()

        channelUrls.forEach { channelUrl ->
            channels[channelUrl]?.let { channel ->
                result.add(channel)
            }
        }

        return result
    }

    override fun getCachedGroupChannels(): List<GroupChannel> {
        val result = mutableListOf<GroupChannel>()

        channels.values.forEach { channel ->
            if (channel is GroupChannel) {
                result.add(channel)
            }
        }

        return result
    }

    override fun getLatestChannel(order: ChannelListOrder): GroupChannel? {
        // Returns null when no group channel is cached; otherwise it returns the first channel as
        // ranked by ChannelComparator for the given order.
        return getCachedGroupChannels()
            .sortedWith(ChannelComparator(order))
            .firstOrNull()
    }

    override fun hasCachedChannel(channelUrl: String): Boolean {
        // An empty url returns false without a map lookup.
        return channelUrl.isNotEmpty() && channels.containsKey(channelUrl)
    }

    fun cacheChannel(channel: BaseChannel) {
        Logger2.logDebugFormat("channel: ${channel.url}")
        channels[channel.url] = channel
    }

    override fun loadAllToMemoryFromDb() {
        Logger2.logDebugFormat(">> ChannelDataSource::loadAll()")
        // The job casts the dao to ChannelCacheDao and sends each stored channel through
        // cacheChannel, so database rows overwrite map entries with the same url.
        addDbJob<Any?>(null) { dao ->
            (dao as ChannelCacheDao).allChannels.forEach(::cacheChannel)

            Logger2.logDebugFormat("load all channel finished()")
            null
        }
    }

    override fun resetMessageChunk(channelUrls: List<String>) {
        Logger2.logDebugFormat(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")
        val targetChannels = mutableListOf<BaseChannel>()

        channelUrls.forEach { channelUrl ->
            channels[channelUrl]?.let { channel ->
                targetChannels.add(channel)
            }
        }

        // Only urls present in the map are handled. Inside withChannel, listeners are notified
        // before messageChunk is cleared, and the changed channels are then upserted.
        targetChannels.forEach { channel ->
            ChannelCache.withChannel(channel) {
                listeners.forEachSubscriber {
                    it.onMessageCacheBroadcastChannelChanged(channel)
                }

                it.messageChunk = null
            }
        }

        upsertChannels(targetChannels)
    }

    override fun unsubscribe(listener: ChannelListener): ChannelListener? =
        listeners.unsubscribe(listener)

    override fun subscribe(listener: ChannelListener) {
        listeners.subscribe(listener)
    }

    @Suppress("UNCHECKED_CAST")
    override fun unsubscribe(key: String): ChannelListener? =
        listeners.unsubscribe(key)

    override fun subscribe(key: String, listener: ChannelListener, replaceWithNewValue: Boolean) {
        listeners.subscribe(key, listener, replaceWithNewValue)
    }

    override fun clearAllSubscription(replaceWithNoOp: Boolean): List<Triple<String, ChannelListener, Boolean>> =
        listeners.clearAllSubscription(replaceWithNoOp)

    override fun getCachedChannels(): List<BaseChannel> {
        return channels.values.toList()
    }

    override fun getChannelFromCache(channelUrl: String): BaseChannel? {
        return channels[channelUrl]
    }

    override fun updateChannel(channel: BaseChannel): BaseChannel {
        Logger2.logDebugFormat(">> ChannelDataSource::updateChannel() [${channel.url}]")
        cacheChannel(channel)
        // Every channel goes into the map, but only group or feed channels get a ChannelSaveJob;
        // any other channel is returned as passed in.
        return if (channel.isGroupOrFeed()) {
            addDbJob(channel, ChannelSaveJob(channel) as DbJob<ChannelDao, BaseChannel>)
        } else {
            channel
        }
    }

    override fun upsertChannel(channel: BaseChannel, replaceWithNewValue: Boolean): BaseChannel {
        Logger2.logDebugFormat(
            ">> ChannelDataSource::upsertChannel(), channel url: ${channel.url}, type: ${channel.type}, insert: $replaceWithNewValue, chann: ${channel.describe()}"
        )
        upsertChannels(listOf(channel), replaceWithNewValue)
        return channel
    }

    override fun upsertChannels(channels: List<BaseChannel>, replaceWithNewValue: Boolean): List<BaseChannel> {
        Logger2.logDebugFormat(">> ChannelDataSource::upsertChannels() ${channels.size}")

        // Here channels is the parameter list, not the map field, yet cacheChannel still writes
        // into the map, so every channel is cached in memory whatever its type.
        channels.forEach(::cacheChannel)

        val supportedChannels = mutableListOf<BaseChannel>()
        channels.forEach {
            if (it.isGroupOrFeed()) {
                supportedChannels.add(it)
            }
        }

        val channelUrls: List<String> = supportedChannels.map { it.url }
        Logger2.logDebugFormat("supported channels: $channelUrls")

        // Only persist when local caching is enabled and an insert was requested.
        if (!context.useLocalCaching || supportedChannels.isEmpty() || !replaceWithNewValue) {
            return channels
        }

        // Example: [group g, open o] with caching on and replaceWithNewValue true caches both but
        // persists only [g]. The input list is returned on every path.
        addDbJob(true, ChannelListJob(supportedChannels) as DbJob<ChannelDao, Boolean>)

        return channels
    }

    override fun subscribeChannelDataSourceListener(key: String, listener: ChannelListener) {
        listeners.subscribe(key, listener)
    }

    override fun unsubscribeChannelDataSourceListener(key: String) {
        listeners.unsubscribe(key)
    }
}
