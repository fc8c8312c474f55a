// Stand-in for the chat SDK's (not served) message collection base: the loaded messages of one
// channel for one list params, kept in step with the channel's events and local sends and
// reported to the app's handler on the main thread.
package app.collection

import app.callbacks.CallbackAdapter
import app.channel.BaseChannel
import app.channel.GroupChannel
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.db.message.MessageRepository
import app.events.EventBus2
import app.filter2.MessageListParams
import app.handler.MessageCollectionHandler
import app.handler.MessagesHandler
import app.log2.Logger2
import app.message.model.BaseMessage
import app.message.model.MessageEvent
import app.message.model.ThreadInfoUpdateEvent
import app.messagecache.MessageUpsertResult
import app.stat.StatCollector
import app.sync.ChangeLogsProvider
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.MessageManager
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseMessageCollection<T : BaseChannel>(
    context: SyncContext,
    val channelManager: ChannelManager,
    val messageManager: MessageManager,
    userId: String,
    val channel: T,
    val params: MessageListParams,
    /** Where the first load starts: Long.MAX_VALUE from the newest message, 0 from the oldest. */
    @JvmField val startingPoint: Long,
    val statCollector: StatCollector
) : CollectionBase(context, channelManager, userId) {
    /** The token changelogs are asked from; null asks from the collection's newest message. */
    @Volatile var changelogToken: String? = null
    val messageList = MessageList()
    val repository = MessageRepository(context, channel, params, channelManager, messageManager)
    val workerExecutor: ExecutorService = Executors.newSingleThreadExecutor()
    val latestTsLimit = TsLimit(startingPoint, true)
    val oldestTsLimit = TsLimit(startingPoint, false)
    /** A changelog sync was asked while another one ran; it runs once that one ends. */
    val hasPendingSync = AtomicBoolean(false)
    @Volatile var hasNext = false
    @Volatile var hasPrevious = true

    @JvmField
    @Volatile
    var handler: MessageCollectionHandler? = null

    /** Ready once the first load is done and until the collection is disposed. */
    val isReady: Boolean
        get() = lifecycle == CollectionState.INITIALIZED_CACHE || lifecycle == CollectionState.INITIALIZED

    val eventListener = EventListener()

    /** Applies thread info and reaction events to the loaded messages and reports the change. */
    inner class EventListener {
        fun onThreadInfoUpdated(channel: BaseChannel, event: ThreadInfoUpdateEvent) {
            if (!isCurrentChannel(channel.url)) return
            val message = messageList.getByMessageId(event.targetMessageId)?.takeIf { it.addOrUpdateMessageThreadInfo(event) } ?: return
            notifyMessageEvent(CollectionEventSource.EVENT_THREAD_INFO_UPDATED, listOf(message))
        }

        fun onReactionUpdated(channel: BaseChannel, event: MessageEvent) {
            if (!isCurrentChannel(channel.url)) return
            val message = messageList.getByMessageId(event.messageId)?.takeIf { it.applyReactionEvent(event) } ?: return
            notifyMessageEvent(CollectionEventSource.EVENT_REACTION_UPDATED, listOf(message))
        }
    }

    /** Refreshes the channel and starts the first load. */
    abstract fun initialize()

    open fun registerListeners() {
        registerHandlers()
    }

    open fun unregister() {
        unregisterHandlers()
    }

    /** The loaded messages, as the changelog handler reads and trims them (under their lock). */
    val cachedMessages: MessageList
        get() = messageList

    /** What a changelog page changed in the list: messages added, updated and deleted. */
    class MessageChanges(
        val source: CollectionEventSource,
        val addedMessages: List<BaseMessage>,
        val updatedMessages: List<BaseMessage>,
        var deletedMessages: List<BaseMessage>
    )

    /** Asks the server for the messages changed since the collection's token. */
    open fun requestChangeLogs2() {
        Logger2.debug("requestChangeLogs: ${channel.url}, token: $changelogToken")
        repository.requestMessageChangeLogs(object : ChangeLogsProvider {
            override val token: String?
                get() = changelogToken

            override fun clearToken() {
                changelogToken = null
            }

            // Without a token the changes are asked from the newest loaded message on.
            override fun getMinUpdatedAt(): Long? = messageList.latest()?.createdAt ?: latestTsLimit.value
        }, CallbackAdapter(this, 0))
    }

    /**
     * Puts changed messages of a changelog in the list: known ones are replaced; new ones that
     * match the params join it when they fall within the loaded range (or the newest page is
     * loaded). Nothing is reported yet: notifyChanges does that.
     */
    fun updateMessages(source: CollectionEventSource, messages: List<BaseMessage>): MessageChanges {
        val updated = messages.filter { isCurrentChannel(it.channelUrl) && messageList.contains(it) }
        val oldest = messageList.oldest()?.createdAt ?: Long.MAX_VALUE
        val latest = messageList.latest()?.createdAt ?: Long.MIN_VALUE
        val added = (messages - updated.toSet()).filter {
            isCurrentChannel(it.channelUrl) && params.matches(it) &&
                it.createdAt >= oldest && (it.createdAt <= latest || !hasNext)
        }
        messageList.upsert(updated + added)
        return MessageChanges(source, added, updated, emptyList())
    }

    /** Reports what a changelog page changed in the list to the handler. */
    fun notifyChanges(changes: MessageChanges) {
        if (changes.addedMessages.isNotEmpty()) {
            post(changes.source, changes.addedMessages) { h, ctx, list -> h.onMessagesAdded(ctx, channel as GroupChannel, list) }
        }
        if (changes.updatedMessages.isNotEmpty()) {
            post(changes.source, changes.updatedMessages) { h, ctx, list -> h.onMessagesUpdated(ctx, channel as GroupChannel, list) }
        }
        if (changes.deletedMessages.isNotEmpty()) {
            post(changes.source, changes.deletedMessages) { h, ctx, list -> h.onMessagesDeleted(ctx, channel as GroupChannel, list) }
        }
    }

    fun isCurrentChannel(channelUrl: String?): Boolean = channelUrl == channel.url

    /** A newer changelog base: the channel's messages changed up to its time. */
    fun updateOffsetTimestamp(channel: BaseChannel) {
        if (!isCurrentChannel(channel.url)) return
        messageList.latest()?.let { latestTsLimit.update(it.createdAt) }
    }

    /** The message is the newest one the collection has: it moves the newest bound. */
    fun updateLatestMessage(message: BaseMessage) {
        latestTsLimit.update(message.createdAt)
        notifyMessagesAdded(CollectionEventSource.EVENT_MESSAGE_SENT, listOf(message))
    }

    /** New messages (of this channel and params) join the list and reach the handler. */
    fun notifyMessagesAdded(source: CollectionEventSource, messages: List<BaseMessage>) {
        val added = messages.filter { isCurrentChannel(it.channelUrl) && !messageList.contains(it) }
        if (added.isEmpty()) return
        messageList.upsert(added)
        post(source, added) { h, ctx, list -> h.onMessagesAdded(ctx, channel as GroupChannel, list) }
    }

    /** Messages already in the list changed (an event, a send's answer). */
    fun notifyMessageEvent(source: CollectionEventSource, messages: List<BaseMessage>) {
        val updated = messages.filter { isCurrentChannel(it.channelUrl) && messageList.contains(it) }
        if (updated.isEmpty()) return
        messageList.upsert(updated)
        post(source, updated) { h, ctx, list -> h.onMessagesUpdated(ctx, channel as GroupChannel, list) }
    }

    /** Local messages (pending or failed copies) that a send replaced leave the list. */
    fun notifyLocalEvent(source: CollectionEventSource, messages: List<BaseMessage>) {
        val removed = messageList.remove(messages)
        if (removed.isEmpty()) return
        post(source, removed) { h, ctx, list -> h.onMessagesDeleted(ctx, channel as GroupChannel, list) }
    }

    fun notifyChannelUpdated(source: CollectionEventSource) {
        val h = handler ?: return
        EventBus2.post(h) { it.onChannelUpdated(GroupChannelContext(source), channel as GroupChannel) }
    }

    /** The channel is gone for the current user: the handler hears of it and the collection ends. */
    fun removeChannel(source: CollectionEventSource, channelUrl: String) {
        if (!isCurrentChannel(channelUrl)) return
        handler?.let { h -> EventBus2.post(h) { it.onChannelDeleted(GroupChannelContext(source), channelUrl) } }
        dispose(false)
    }

    /** Messages from a fill or changelog: new ones are added, known ones updated. */
    @JvmOverloads
    fun handleMessages(source: CollectionEventSource, messages: List<BaseMessage>, alreadyAdded: Boolean = false) {
        val known = messages.filter { messageList.contains(it) }
        if (!alreadyAdded) notifyMessagesAdded(source, messages - known.toSet())
        notifyMessageEvent(source, known)
    }

    fun onMessageUpdated2(source: CollectionEventSource, channel: BaseChannel, messages: List<BaseMessage>) {
        if (isCurrentChannel(channel.url)) notifyMessageEvent(source, messages)
    }

    override fun onMessageReceived(source: CollectionEventSource, channel: BaseChannel, message: BaseMessage) {
        if (!isCurrentChannel(channel.url) || !params.matches(message)) return
        // Only while the newest page is loaded does a new message join the list directly.
        if (!hasNext) notifyMessagesAdded(source, listOf(message))
    }

    override fun onMessageUpdated(source: CollectionEventSource, channel: BaseChannel, list: List<BaseMessage>) {
        onMessageUpdated2(source, channel, list)
    }

    override fun onMessageDeleted(source: CollectionEventSource, channel: BaseChannel, messageId: Long) {
        if (!isCurrentChannel(channel.url)) return
        val message = messageList.getByMessageId(messageId) ?: return
        notifyLocalEvent(source, listOf(message))
    }

    /**
     * The API's messages that the collection shows: those of sends that just succeeded here are
     * left out, as the channel manager's upsert broadcast (onReceipt) reports them already.
     */
    fun filterMessages(messages: List<BaseMessage>, upsertResults: List<MessageUpsertResult>): List<BaseMessage> {
        val succeeded = upsertResults.filter {
            it.type == MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED ||
                it.type == MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
        }.map { it.upsertedMessage }
        return messages.filter { m -> succeeded.none { it.messageId == m.messageId } }
    }

    /** The newest message of a full next page moves the newest bound; true when it moved. */
    fun updateBoundaryMessage(message: BaseMessage?): Boolean {
        if (message == null) return false
        val before = latestTsLimit.value
        latestTsLimit.update(message.createdAt)
        return latestTsLimit.value != before
    }

    /** After a full next page: more messages follow only when the API has one past the newest. */
    fun onNextPageLoaded() {
        val latest = messageList.latest() ?: return
        hasNext = repository.loadNextWithoutCache2(latest.createdAt, 1).messages.any { it.createdAt > latest.createdAt }
    }

    /** When a gap fill (pages of 100 messages) asks for one more page. */
    object LoadMoreUtil {
        const val GAP_PAGE_SIZE = 100

        /**
         * A full page whose messages all lie on one side of the gap's far end (ts): the fill has
         * not reached it yet. A short page is the last one there is.
         */
        @JvmStatic
        fun shouldLoadMore2(messages: List<BaseMessage>, ts: Long): Boolean {
            if (messages.size < GAP_PAGE_SIZE) return false
            return messages.all { it.createdAt < ts } || messages.all { it.createdAt > ts }
        }
    }

    /** A changelog sync asked for while the first load ran runs once it is done. */
    fun afterInitialize() {
        if (hasPendingSync.getAndSet(false)) requestChangeLogs2()
    }

    /**
     * Loads the page before the oldest loaded message (on the worker, after any load queued
     * before it), adds it to the list and hands it to the handler on the main thread.
     */
    fun loadPrevious(handler: MessagesHandler?) {
        if (isDisposed) {
            EventBus2.post(handler) { it.onResult(null, SendbirdException("Collection has been disposed.", 800600)) }
            return
        }
        workerExecutor.execute {
            try {
                checkInitialized()
                if (!hasPrevious) {
                    EventBus2.post(handler) { it.onResult(emptyList(), null) }
                    return@execute
                }
                val ts = messageList.oldest()?.createdAt ?: oldestTsLimit.value
                val page = repository.loadPrevious3(ts, false, params.previousResultSize).messages
                val added = messageList.insertAll(page)
                hasPrevious = page.count { it.createdAt <= ts } >= params.previousResultSize
                messageList.oldest()?.let { oldestTsLimit.update(it.createdAt) }
                EventBus2.post(handler) { it.onResult(added, null) }
            } catch (e: Exception) {
                val error = e as? SendbirdException ?: SendbirdException(e, 0)
                EventBus2.post(handler) { it.onResult(null, error) }
            }
        }
    }

    override fun onConnected() {}

    override fun onDisconnected() {}

    override fun onReconnectSucceeded() {
        // A reconnect heard after the collection was disposed (the broadcast was queued before) syncs nothing.
        if (isDisposed) return
        requestChangeLogs2()
    }

    override fun dispose(z: Boolean) {
        super.dispose(z)
        unregister()
        handler = null
        workerExecutor.shutdownNow()
        repository.dispose2()
    }

    private fun post(
        source: CollectionEventSource,
        messages: List<BaseMessage>,
        action: (MessageCollectionHandler, BaseMessageContext, List<BaseMessage>) -> Unit
    ) {
        val h = handler ?: return
        val ctx = MessageContext(source, messages.first().sendingStatus)
        EventBus2.post(h) { action(it, ctx, messages) }
    }
}
