/*
 * Keeps a message collection for one group channel in step with channel and local message events,
 * and adds poll change-log syncing on top of the base collection. Building an instance registers a
 * channel handler under a per-instance id, then restores the poll token saved under this channel's
 * URL. initialize refreshes the channel on a new thread through ChannelFetcher. Its callback
 * either removes the channel from the collection or reports it updated. Local upsert results that
 * reach the handler are filtered to this channel and its params, then turned into added, updated,
 * failed, sent or canceled notifications, some of them deferred to workerExecutor; unregister
 * removes the handler by the same id.
 */
package app.collection

import app.callbacks.ChangeLogsCallback
import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.GroupChannel
import app.channel2.ChannelCallback
import app.channel2.ChannelManager
import app.channel2.GroupChannelHandler
import app.context2.SyncContext
import app.filter2.MessageListParams
import app.handler.MessageCollectionHandler
import app.log2.Logger2 as Logger
import app.message.model.BaseMessage
import app.message.model.MessageEvent
import app.message.model.ThreadInfoUpdateEvent
import app.message.model.UserMessage
import app.messagecache.MessageUpsertResult
import app.poll2.PollUpdateEvent
import app.poll2.PollVoteEvent
import app.stat.StatCollector
import app.sync.ChangeLogsProvider
import app.tasks.RunnableTask
import channel.member.MemberState
import chat.response.PreferenceStore
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.exception.SendbirdInvalidArgumentsException
import com.sendbird.android.internal.message.MessageManager
import com.sendbird.android.internal.network.commands.ApiRequest
import groupchannel.command.GetChannelRequest
import feedchannel.command.FeedChannelRequest
import openchannel.command.OpenChannelRequest
import results.ApiResult
import kotlin.concurrent.thread
import kotlin.concurrent.withLock

internal class GroupChannelMessageCollection(
    context: SyncContext,
    channelManager: ChannelManager,
    messageManager: MessageManager,
    userId: String,
    channel: GroupChannel,
    params: MessageListParams,
    latestTsLimit: Long,
    statCollector: StatCollector
) : BaseMessageCollection<GroupChannel>(context, channelManager, messageManager, userId, channel, params, latestTsLimit, statCollector) {
    /**
     * Built from this instance's identity hash, so each collection adds its own handler entry to
     * channelManager, and unregister removes exactly that entry.
     */
    internal val handlerId: String = "MESSAGE_COLLECTION_GROUP_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    /**
     * Keyed only by channel URL, so every collection on the same channel reads and writes the same
     * stored token.
     */
    private val preferenceKey: String = "LAST_SYNCED_POLL_TOKEN_${channel.url}"
    /**
     * In-memory copy of the token that the change-log provider's token getter returns;
     * savePollToken keeps it and the stored value together.
     */
    private var pollToken: String? = null
    init {
        // Runs during construction, after the properties above are set but before the stored token
        // is read back.
        registerListeners()
        // Passes the stored token, or null when none is stored; null here finds no entry to
        // remove.
        savePollToken(
            if (PreferenceStore.INSTANCE.getString(preferenceKey) != null)
                PreferenceStore.INSTANCE.getString(preferenceKey)
            else
                null
        )
    }

    override fun initialize() {
        // On failure, only codes 400108 and 400201 remove the channel and other errors are just
        // logged. On success it checks the collection's own channel, not the fetched argument:
        // memberState NONE removes it, and any other state reports an update.
        val refreshHandler: (GroupChannel?, SendbirdException?) -> Unit = { _, e ->
            if (e != null) {
                Logger.debug(">> MessageCollection::refreshChannel(). e: ${e.code}")
                if (e.code == 400108 || e.code == 400201) {
                    removeChannel(CollectionEventSource.CHANNEL_CHANGELOG, channel.url)
                }
            } else {
                if (channel.memberState == MemberState.NONE) {
                    removeChannel(CollectionEventSource.CHANNEL_CHANGELOG, channel.url)
                } else {
                    notifyChannelUpdated(CollectionEventSource.CHANNEL_CHANGELOG)
                }
            }
        }
        val url = channel.url
        // An empty URL never starts a thread; the error goes to refreshHandler at once on the
        // calling thread.
        if (url.isEmpty()) {
            SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also { e ->
                Logger.w(e.message)
                refreshHandler(null, e)
            }
        } else {
            // The fetch blocks on a network result, so it runs on a separate thread, and
            // refreshHandler is invoked on that thread.
            thread(block = ChannelFetcher(channelManager, ChannelType.GROUP, url, refreshHandler))
        }
    }

    override fun requestChangeLogs2() {
        // Base change logs are requested first; the poll change-log request follows with its own
        // token.
        super.requestChangeLogs2()

        // request change log of poll
        repository.requestPollChangeLogs(
            object : ChangeLogsProvider {
                override val token: String?
                    get() = this@GroupChannelMessageCollection.pollToken

                // Clears both the in-memory token and the stored preference.
                override fun clearToken() {
                    savePollToken(null)
                }

                // Returns the oldest poll updatedAt among user messages currently in messageList.
                // For example, polls updated at 500 and 300 give 300. It returns null when no user
                // message carries a poll.
                override fun getMinUpdatedAt(): Long? {
                    val listOfMessagePollUpdatedAt = this@GroupChannelMessageCollection.messageList.filter(UserMessageFilter).mapNotNull {
                        (it as? UserMessage)?.poll?.updatedAt
                    }
                    val minPollUpdatedAt = listOfMessagePollUpdatedAt.minOrNull()
                        ?: return null
                    Logger.debug("minPollUpdatedAt=$minPollUpdatedAt")
                    return minPollUpdatedAt
                }
            },
            ChangeLogsCallback(this)
        )
    }

    /**
     * Writes through to PreferenceStore: a non-null token overwrites the entry, and null removes
     * it only when one exists.
     */
    internal fun savePollToken(pollToken: String?) {
        this.pollToken = pollToken
        preferenceKey.run {
            if (pollToken == null) {
                if (PreferenceStore.INSTANCE.getString(this) != null) {
                    PreferenceStore.INSTANCE.remove2(this)
                }
            } else {
                PreferenceStore.INSTANCE.putString2(this, pollToken)
            }
        }
    }

    /**
     * A non-null handler is refused once the collection is disposed, while null is always accepted
     * so the handler can still be cleared after disposal.
     */
    fun setHandler(newHandler: MessageCollectionHandler?) {
        if (newHandler != null && isDisposed) {
            Logger.w("MessageCollectionHandler is not set because collection has been disposed")
            return
        }
        handler = newHandler
    }

    override fun registerListeners() {
        super.registerListeners()

        // The ChannelCallback carries local message-cache events, and the overrides below handle
        // server-side channel events.
        channelManager.addHandler(handlerId, object : GroupChannelHandler(object : ChannelCallback {
            override fun onChannelChanged(channel: BaseChannel) {
                updateOffsetTimestamp(channel)
            }

            override fun onReceipt(upsertResult: MessageUpsertResult) {
                Logger.debug("onLocalMessageUpserted($upsertResult)")
                // Works on a clone of the upserted message. The returns inside this inline also
                // block leave onReceipt itself, so nothing is notified when cloning gives null,
                // the channel differs, the result is NOTHING, or params reject the message.
                val upsertedMessage = BaseMessage.clone(upsertResult.upsertedMessage)?.also {
                    if (!isCurrentChannel(it.channelUrl)) {
                        Logger.debug("doesn't belong to current channel. current: ${channel.url}, upserted channel: ${it.channelUrl}")
                        return
                    }
                    if (upsertResult.type == MessageUpsertResult.UpsertType.NOTHING) {
                        Logger.debug("result type NOTHING")
                        return
                    }
                    if (!params.matches(it)) {
                        Logger.debug("message(${it.describe()}) doesn't belong to param")
                        return
                    }
                } ?: return
                val previousMessage = upsertResult.previousMessage

                when (upsertResult.type) {
                    MessageUpsertResult.UpsertType.PENDING_CREATED -> {
                        // Replies (parentMessageId above 0) are not added directly; they go to
                        // workerExecutor as a RunnableTask.
                        if (upsertedMessage.parentMessageId > 0L) {
                            Logger.debug("messageId: ${upsertedMessage.messageId}, parentMessageId: ${upsertedMessage.parentMessageId}")
                            workerExecutor.submit(
                                RunnableTask(this@GroupChannelMessageCollection, upsertedMessage, 3)
                            )
                        } else {
                            notifyMessagesAdded(
                                CollectionEventSource.LOCAL_MESSAGE_PENDING_CREATED,
                                listOf(upsertedMessage),
                            )
                        }
                    }
                    MessageUpsertResult.UpsertType.TRANSLATED -> {
                        // A translation is reported only for a message already in the list; others
                        // are ignored.
                        if (messageList.contains(upsertedMessage)) {
                            notifyMessageEvent(
                                CollectionEventSource.EVENT_MESSAGE_UPDATED,
                                listOf(upsertedMessage)
                            )
                        }
                    }
                    MessageUpsertResult.UpsertType.FAILED_TO_PENDING -> {
                        notifyMessageEvent(
                            CollectionEventSource.LOCAL_MESSAGE_RESEND_STARTED,
                            listOf(upsertedMessage)
                        )
                    }
                    MessageUpsertResult.UpsertType.PENDING_TO_FAILED -> {
                        // A failure is reported only when the upsert had a previous version of the
                        // message.
                        previousMessage?.let {
                            notifyMessageEvent(
                                CollectionEventSource.LOCAL_MESSAGE_FAILED,
                                listOf(upsertedMessage)
                            )
                        }
                    }
                    MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED,
                    MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED -> {
                        // Without hasNext the collection reaches the newest messages, so it
                        // reports related messages as sent right away. While a sync is pending,
                        // latestTsLimit moves to the first related message's createdAt. The return
                        // keeps the worker path below for collections that still have newer pages.
                        if (!hasNext) {
                            val relatedMessages = messageList.findRelated(listOf(upsertedMessage))
                            if (relatedMessages.isNotEmpty()) {
                                if (hasPendingSync.get()) {
                                    latestTsLimit.update(relatedMessages[0].createdAt)
                                }
                                notifyMessageEvent(
                                    CollectionEventSource.EVENT_MESSAGE_SENT,
                                    relatedMessages
                                )
                            }
                            return
                        }

                        // When hasNext is true the upsert is deferred to the worker, and the local
                        // sent event carries previousMessage rather than the upserted copy.
                        previousMessage?.let {
                            workerExecutor.submit(UpsertMessageTask(this@GroupChannelMessageCollection, upsertedMessage))
                            notifyLocalEvent(
                                CollectionEventSource.EVENT_MESSAGE_SENT,
                                listOf(previousMessage)
                            )
                        }
                    }
                    else -> {}
                }
            }

            override fun onMessage(canceledMessage: BaseMessage) {
                // Cancellations are reported only for messages in this channel.
                if (isCurrentChannel(canceledMessage.channelUrl)) {
                    notifyMessageEvent(
                        CollectionEventSource.LOCAL_MESSAGE_CANCELED,
                        listOf(canceledMessage)
                    )
                }
            }
        }) {
            // Forwarded to eventListener with no channel or readiness check here.
            override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
                eventListener.onThreadInfoUpdated(channel, threadInfoUpdateEvent)
            }

            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: MessageEvent) {
                eventListener.onReactionUpdated(channel, reactionEvent)
            }

            override fun onPollUpdated(channel: GroupChannel, pollUpdateEvent: PollUpdateEvent) {
                // Poll events are dropped until the collection is ready or when they belong to
                // another channel; accepted ones are processed on workerExecutor.
                if (isCurrentChannel(channel.url) && isReady) {
                    workerExecutor.submit(
                        PollUpdateRunnable(this@GroupChannelMessageCollection, pollUpdateEvent, channel)
                    )
                }
            }

            override fun onPollVoted(channel: GroupChannel, pollVoteEvent: PollVoteEvent) {
                if (isCurrentChannel(channel.url) && isReady) {
                    workerExecutor.submit(
                        PollVoteRunnable(this@GroupChannelMessageCollection, pollVoteEvent, channel)
                    )
                }
            }

            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
            }
        })
    }

    override fun unregister() {
        // Base cleanup runs first, then the handler added in registerListeners is removed by
        // handlerId.
        super.unregister()
        Logger.debug("unregister")
        channelManager.removeHandler(handlerId)
    }

    /**
     * Predicate object that getMinUpdatedAt uses to keep only user messages before reading poll
     * timestamps.
     */
    private object UserMessageFilter : (BaseMessage) -> Boolean {
        override fun invoke(message: BaseMessage): Boolean {
            return message is UserMessage
        }
    }

    /**
     * A function object handed to thread(); it fetches the channel remotely and reports either the
     * upserted channel or a SendbirdException to the callback, never both.
     */
    private class ChannelFetcher(
        private val channelManager: ChannelManager,
        private val channelType: ChannelType,
        private val url: String,
        private val callback: (GroupChannel?, SendbirdException?) -> Unit
    ) : () -> Unit {

        override fun invoke() {
            val groupChannel = try {
                // Thrown inside the try so the outer catch routes it to the callback like any
                // other failure.
                if (url.isEmpty()) {
                    SendbirdInvalidArgumentsException("channelUrl shouldn't be empty.").also { e ->
                        Logger.w(e.message)
                        throw e
                    }
                }
                channelManager.channelCache.getChannelFromCache(url)

                // The request type follows channelType, and initialize always passes GROUP.
                val request: ApiRequest = when (channelType) {
                    ChannelType.OPEN -> OpenChannelRequest(url, true)
                    ChannelType.GROUP -> GetChannelRequest(url, true)
                    ChannelType.FEED -> FeedChannelRequest(url, true)
                }
                Logger.debug("fetching channel from api: $url")
                // get() blocks until the queued request completes. A Failure rethrows its
                // exception, and the outer catch delivers it to the callback when it is a
                // SendbirdException.
                val response = when (val requestResult = channelManager.requestQueue.send(request).get()) {
                    is ApiResult.Success -> requestResult.value
                    is ApiResult.Failure -> throw requestResult.exception
                }
                Logger.debug("return from remote")
                // Channel creation and cache upsert run under channelManager.lock. Any exception
                // there, including a failed GroupChannel cast, is rewrapped as a SendbirdException
                // with code 0 so the outer catch reports it.
                channelManager.lock.withLock {
                    try {
                        val channel = channelManager.createChannel(channelType, response, false)
                        channelManager.channelCache.upsertChannel(channel, true) as GroupChannel
                    } catch (e: Exception) {
                        throw SendbirdException(e, 0)
                    }
                }
            } catch (e: SendbirdException) {
                callback(null, e)
                return
            }
            // The success callback sits outside the try, so an exception thrown by the callback is
            // not caught and reported as a second, failed fetch.
            callback(groupChannel, null)
        }
    }
}
