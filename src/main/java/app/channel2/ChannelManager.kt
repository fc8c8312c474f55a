// Stand-in for the chat SDK's (not served) channel manager: builds channel objects from the
// server's JSON and keeps them in the channel cache, under one lock; holds the client's caches
// (over its database), its message manager and the auto-resender.
package app.channel2

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.channel.OpenChannel
import app.context2.SyncContext
import app.db.message.MessageCache
import app.db.message.MessageSender
import app.db.message.SyncController
import com.sendbird.android.internal.message.MessageSyncManagerImpl
import app.messagecache.CachedChannelDataSource
import app.messagecache.CachedMessageDataSource
import app.messagecache.MessageUpsertResult
import app.messagecache.SqliteMessageDatabase
import app.stat.StatCollector
import app.subscription.SubscriberRegistry
import com.sendbird.android.internal.caching.ChannelCacheManager
import command.Command
import command.CommandType
import channel.member.CurrentUser
import channel.member.Member
import channel.member.MemberRestriction
import channel.member.RestrictedUser
import dispatch.EventListener
import java.util.concurrent.atomic.AtomicBoolean
import resend.MessageUpsertBatch
import com.google.gson.JsonObject
import com.sendbird.android.internal.caching.ChannelDataSource
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.RequestQueue
import java.util.concurrent.locks.ReentrantLock

class ChannelManager(
    val context: SyncContext,
    val requestQueue: RequestQueue,
    val db: SqliteMessageDatabase,
    val statCollector: StatCollector
) : EventListener {
    val channelCache: ChannelDataSource = CachedChannelDataSource(context, db).also { context.dataSource = it }
    /** The channel cache, as the channel syncs name it. */
    val channelDataSource: ChannelDataSource get() = channelCache
    /** The local messages of the channels. */
    val messageDataSource: com.sendbird.android.internal.caching.MessageDataSource = CachedMessageDataSource(context, db).also {
        it.onUpserted = { results -> notifyEvent(MessageUpsertBatch(results)) }
    }
    val channelCacheManager = ChannelCacheManager(this, channelCache, messageDataSource as CachedMessageDataSource)
    /** Sends the pending messages again once the connection is back. */
    val autoResender = MessageCache(this)
    val messageManager: MessageManager = MessageSender(context, this, autoResender)
    /** Fills the cached message chunks of the channels (syncs them with the server). */
    val messageSyncManager: SyncController = MessageSyncManagerImpl(context, this).also {
        channelCacheManager.messageSyncManager = it
    }
    /** Whether the stored channels and messages were put in memory since the last clear. */
    val loadedFromDb = AtomicBoolean(false)
    /** Told of messages changed in the local cache (e.g. pending ones cancelled). */
    val localMessageListeners = SubscriberRegistry<(List<MessageUpsertResult>) -> Unit>(false)

    /** Held while a channel is built and put in the cache, so both happen as one step. */
    val lock = ReentrantLock()

    /** A new channel of the given type from the server's JSON. */
    fun createChannel(type: ChannelType, json: JsonObject, getFreshChannel: Boolean): BaseChannel = when (type) {
        ChannelType.OPEN -> OpenChannel(context, this, messageManager, json)
        ChannelType.GROUP -> GroupChannel(context, this, messageManager, json)
        ChannelType.FEED -> FeedChannel(context, this, messageManager, json)
    }

    /** The open collections (message and channel), which are disposed with the client. */
    @JvmField
    val collections: MutableList<app.collection.CollectionBase> = ArrayList()

    private val handlers = java.util.concurrent.ConcurrentHashMap<String, GroupChannelHandler>()

    /** Registers the handler under the id; another one under the same id is replaced. */
    fun addHandler(id: String, handler: GroupChannelHandler) {
        handlers[id] = handler
    }

    fun removeHandler(id: String): GroupChannelHandler? = handlers.remove(id)

    /** Runs the action with each registered handler's callback; on the main thread unless isolated. */
    @JvmOverloads
    fun broadcast(isolated: Boolean = false, action: ChannelCallback.() -> Unit) {
        for (handler in handlers.values) {
            val callback = handler.callback ?: continue
            if (isolated) callback.action() else app.events.EventBus2.post(callback) { it.action() }
        }
    }

    fun destroy() {
        channelCache.clearMemoryCache()
    }

    fun notifyEvent(event: MessageUpsertBatch) {
        localMessageListeners.forEachSubscriber { it(event.results) }
        // The open collections hear each change of their local messages (a send's pending,
        // succeeded or failed message).
        broadcast { event.results.forEach { onReceipt(it) } }
    }

    override fun onEvent(command: Command, completionHandler: () -> Unit) {
        if (command is app.chat.channel.ReceiveSBCommand && command.commandType in NEW_MESSAGE_TYPES) {
            handleNewMessage(command)
        }
        if (command is app.chat.channel.ReceiveSBCommand && command.commandType == CommandType.SYEV) {
            handleChannelEvent(command)
        }
        completionHandler()
    }

    /**
     * A message the chat server passed on (not the answer to a send of ours): it becomes its
     * channel's last message (unread when another member sent it), and the registered handlers
     * (the open collections') are told of the message and of the changed channel.
     */
    private fun handleNewMessage(command: app.chat.channel.ReceiveSBCommand) {
        val message = app.message.model.BaseMessage.fromCommand(context, this, command) ?: return
        val channel = channelCache.getChannelFromCache(message.channelUrl ?: return) ?: return
        // Kept in the local message cache (a later visit opens from it).
        messageDataSource.upsertMessages(channel, listOf(message))
        if (channel is app.channel.GroupChannel) {
            channel.updateLastMessage(message)
            if (message.sender?.userId != context.currentUser?.userId) channel.unreadMessageCount++
        }
        for (handler in handlers.values) {
            handler.onMessageReceived(channel, message)
            handler.onChannelChanged(channel)
        }
    }

    /** Runs one of the SDK's per-event broadcast actions with each registered handler, on the main thread. */
    fun broadcastEvent(action: (GroupChannelHandler) -> Any?) {
        for (handler in handlers.values) app.events.EventBus2.post(handler, action)
    }

    /**
     * The SDK's broadcast of a changed channel (after it is read: [app.channel.BroadcastDispatcher]).
     * The flag asks the SDK to tell its internal listeners as well; the registered handlers (the
     * open collections') are all told either way.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refreshChannels(buildResult: Boolean, result: (GroupChannelHandler) -> Any?) = broadcastEvent(result)

    /**
     * A channel event the chat server sent (SYEV: "cat", "channel_url", "data"): the cached channel
     * is changed as the event says and the registered handlers hear of it through the SDK's
     * broadcast action for that event. Events of channels not in the cache are dropped.
     */
    private fun handleChannelEvent(command: app.chat.channel.ReceiveSBCommand) {
        val json = command.json
        val url = json.get("channel_url")?.takeIf { it.isJsonPrimitive }?.asString ?: return
        // An event that carries the channel (an invitation) brings it into the cache or updates it.
        val channelJson = json.get("channel")?.takeIf { it.isJsonObject }?.asJsonObject
        val cached = channelCache.getChannelFromCache(url)
        val channel = if (channelJson == null) cached ?: return
            else channelCache.upsertChannel(cached?.also { it.update(channelJson) } ?: createChannel(ChannelType.GROUP, channelJson, false))
        val data = json.get("data")?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val cat = json.get("cat")?.takeIf { it.isJsonPrimitive }?.asInt ?: return
        when (cat) {
            CAT_PROP_CHANGED -> {
                data.get("name")?.takeIf { it.isJsonPrimitive }?.let { channel.name = it.asString }
                broadcastEvent(BroadcastChannelAction(channel))
            }
            CAT_FREEZE -> {
                channel.frozen = true
                broadcastEvent(BroadcastChannelUpdate(channel))
            }
            CAT_OPERATORS_CHANGED -> broadcastEvent(ChannelRemoveBroadcast(channel))
            CAT_TYPING_START, CAT_TYPING_END -> if (channel is GroupChannel) broadcastEvent(BroadcastGroupChannelAction2(channel))
            CAT_BAN -> {
                val user = RestrictedUser(context, data, MemberRestriction.BANNED)
                // A banned user is no member any more.
                if (channel is GroupChannel) {
                    channel.members.removeAll { it.userId == user.userId }
                    channel.memberCount = channel.members.size
                }
                broadcastEvent(ChannelSenderBroadcast(channel, user))
            }
            CAT_INVITE -> if (channel is GroupChannel) {
                val inviter = data.get("inviter")?.takeIf { it.isJsonObject }?.let { CurrentUser(context, it.asJsonObject) }
                val invitees = data.get("invitees")?.takeIf { it.isJsonArray }?.asJsonArray
                    ?.mapNotNull { (it as? JsonObject)?.let { o -> Member(context, o) } } ?: emptyList()
                broadcastEvent(BroadcastGroupChannelListAction(channel, inviter, invitees))
            }
            CAT_UNBAN -> broadcastEvent(ChannelSenderWriteBroadcast(channel, CurrentUser(context, data)))
            CAT_MUTE -> broadcastEvent(ChannelSenderUpdateBroadcast(channel, RestrictedUser(context, data, MemberRestriction.MUTED)))
            CAT_UNMUTE -> broadcastEvent(ChannelSenderChangeBroadcast(channel, CurrentUser(context, data)))
            CAT_META_DATA_CHANGED -> {
                strings(data, "created")?.let { broadcastEvent(ChannelStringMapBroadcast(channel, it)) }
                strings(data, "updated")?.let { broadcastEvent(ChannelStringMapUpdateBroadcast(channel, it)) }
                keys(data)?.let { broadcastEvent(ChannelStringListBroadcast(channel, it)) }
            }
            CAT_META_COUNTERS_CHANGED -> {
                counts(data, "created")?.let { broadcastEvent(UpdateChannelMapBroadcast(channel, it)) }
                counts(data, "updated")?.let { broadcastEvent(ChannelCountsBroadcast(channel, it)) }
                keys(data)?.let { broadcastEvent(ChannelUrlListBroadcast(channel, it)) }
            }
        }
    }

    private fun strings(data: JsonObject, key: String): Map<String, String>? =
        data.get(key)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.associate { it.key to it.value.asString }?.takeIf { it.isNotEmpty() }

    private fun counts(data: JsonObject, key: String): Map<String, Int>? =
        data.get(key)?.takeIf { it.isJsonObject }?.asJsonObject?.entrySet()?.associate { it.key to it.value.asInt }?.takeIf { it.isNotEmpty() }

    private fun keys(data: JsonObject): List<String>? =
        data.get("deleted")?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString }?.takeIf { it.isNotEmpty() }

    private companion object {
        // The chat server's channel event categories (SYEV "cat").
        const val CAT_BAN = 10601
        const val CAT_INVITE = 10020
        const val CAT_UNBAN = 10600
        const val CAT_MUTE = 10301
        const val CAT_UNMUTE = 10302
        const val CAT_FREEZE = 10701
        const val CAT_TYPING_START = 10900
        const val CAT_TYPING_END = 10901
        const val CAT_OPERATORS_CHANGED = 10800
        const val CAT_PROP_CHANGED = 11000
        const val CAT_META_DATA_CHANGED = 11100
        const val CAT_META_COUNTERS_CHANGED = 11200
        val NEW_MESSAGE_TYPES = setOf(command.CommandType.MESG, command.CommandType.FILE, command.CommandType.ADMM, command.CommandType.BRDM)
    }
}
