package app.db.message

import app.channel.BaseChannel
import app.channel.ChannelCache
import app.channel.ChannelType
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.extensions.withDefaultSettings
import app.filter2.BaseMessageListParams
import app.filter2.MessageListParams
import app.log2.Logger2
import app.message.model.BaseMessage
import app.messagecache.GapCheckResult
import app.messagecache.MessageUpsertResult
import app.message.filter.FilterOptions
import app.request.HugeGapRequest
import app.util.LoopBound
import results.ApiResult
import app.sync.MembersSyncTrigger
import app.sync.MessageChangeLogsSync
import app.sync.PollChangeLogsSync
import app.sync.ChangeLogsProvider
import app.sync.BaseChangeLogsSync
import app.sync.PollChangeLogsResult
import app.callbacks.CallbackAdapter
import app.filter2.MessageChangeLogsParams
import com.welvolin.chat.channels.ChannelCallbacks
import app.sync.SyncTrigger
import app.threads.NamedThreadFactory
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.internal.message.MessageManager
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.Executors

class MessageRepository(
    val context: SyncContext,
    val channel: BaseChannel,
    @JvmField val params: MessageListParams,
    private val messageStore: ChannelManager,
    private val messageManager: MessageManager,
) {

    companion object MessageSettings {
        /**
         * Applies the list params' payload filter to each message in place and returns nothing; an
         * empty list is a no-op, and callers pass the same list they go on to return.
         */
        fun applyMessageConfig(params: MessageListParams, messages: List<BaseMessage>) {
            messages.forEach {
                it.applyPayloadFilter(params.messagePayloadFilter)
            }
        }
    }

    /**
     * Holds the message change-log sync last started, so that a new request or dispose2 can stop
     * or dispose it; null before any request and after dispose2.
     */
    private var cacheHandler: MessageChangeLogsSync? = null
    /**
     * Same role as cacheHandler, but for the poll change-log sync started by
     * requestPollChangeLogs.
     */
    private var upsertHandler: PollChangeLogsSync? = null
    /**
     * Each executor has a single thread, so change-log syncs of one kind run one after another in
     * submission order and never in parallel with each other.
     */
    private val mcleExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("mr-mcle"))
    private val pcleExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("mr-pcle"))

    interface RepositoryObserver
    interface MessageRepositoryCallback

    /**
     * Each handler is stopped, then disposed, then cleared before its executor is shut down. After
     * this call both executors reject new tasks, so neither request method may be called again on
     * this instance.
     */
    fun dispose2() {
        Logger2.dev(">> MessageRepository::dispose()")
        cacheHandler?.stop()
        cacheHandler?.dispose()
        cacheHandler = null
        // shutdownNow interrupts a task already running and drops queued ones, so a sync in
        // progress may end early without reporting a result.
        mcleExecutor.shutdownNow()
        upsertHandler?.stop()
        upsertHandler?.dispose()
        upsertHandler = null
        pcleExecutor.shutdownNow()
    }

    /**
     * Pages through the channel's message change logs on the message executor, one sync at a time:
     * a new request disposes the running one. Each page, filtered against the list params, reaches
     * the callback; a failed sync reaches it as the other kind of result.
     */
    fun requestMessageChangeLogs(tokenProvider: ChangeLogsProvider, callback: MessageRepositoryCallback?) {
        Logger2.dev(">> MessageRepository::requestMessageChangeLogs()")
        // Disposing the old sync does not remove its task from the executor; the new task queues
        // behind it and starts only after that task returns.
        cacheHandler?.dispose()
        val sync = MessageChangeLogsSync(
            context, messageStore, channel,
            MessageChangeLogsParams(params.messagePayloadFilter, params.replyType), tokenProvider
        )
        cacheHandler = sync
        mcleExecutor.execute {
            try {
                // A fresh handler per run binds this repository and the caller's callback to the
                // pages of this one sync.
                val handler = ChangeLogsResultHandler(this, callback)
                sync.run { handler.onResult(it) }
            } catch (e: Exception) {
                Logger2.w("message changelog sync failed: $e")
                (callback as? CallbackAdapter)?.handleChangelogEvent(LoopBound.ChangelogTimestamp(SendbirdException(e, 0)))
            }
        }
    }

    /**
     * Pages through the channel's poll change logs on the poll executor, one sync at a time: a new
     * request disposes the running one. Each page reaches the observer; a failed sync is logged.
     */
    fun requestPollChangeLogs(tokenProvider: ChangeLogsProvider, observer: RepositoryObserver?) {
        Logger2.dev(">> MessageRepository::requestPollChangeLogs()")
        // The previous sync is disposed first so that upsertHandler always refers to the sync
        // whose task was queued last.
        upsertHandler?.dispose()
        val sync = PollChangeLogsSync(context, messageStore, channel, tokenProvider)
        upsertHandler = sync
        pcleExecutor.execute {
            try {
                // Generic type arguments are erased at runtime, so this cast never fails here; a
                // mismatch in the result type would only show when the listener receives a page.
                @Suppress("UNCHECKED_CAST")
                sync.run(ChannelCallbacks(observer, 0) as BaseChangeLogsSync.ChangeLogsListener<PollChangeLogsResult>)
            } catch (e: Exception) {
                Logger2.w("poll changelog sync failed: $e")
            }
        }
    }

    /**
     * Hands the chunks to the message sync manager with a FETCH trigger; both the API load and the
     * gap check route newly continuous chunks through here.
     */
    private fun scheduleFetch(chunks: List<MessageChunk>) {
        messageStore.messageSyncManager.run(MembersSyncTrigger(channel, SyncTrigger.FETCH, chunks))
    }

    /**
     * Serves from cache only when caching is on, the cached chunk contains ts, the chunk covers
     * what was read, and each requested direction has enough messages; otherwise it loads through
     * the API, and if that throws with caching on, returns the cached messages with the first flag
     * set to true instead of rethrowing.
     */
    @Throws(Exception::class)
    fun loadMessages2(channel: BaseChannel, ts: Long, params: MessageListParams): ApiMessages {
        Logger2.w(">> MessageRepository::loadMessages()")
        val cachedChunk = ChannelCache.withChannel(channel) { it.messageChunk }
        // A chunk that does not contain ts cannot vouch for the messages around it, so the cache
        // is skipped entirely.
        if (this.context.isCacheEnabled && cachedChunk != null && cachedChunk.contains(ts)) {
            val messagesInCache = loadMessagesFromCache2(ts, channel, params)
            Logger2.dev(">> MessageRepository::loadMessages(). messageFromCache: ${messagesInCache.size}")
            if (cachedChunk.coversMessages(messagesInCache)) {
                // Check if we have enough messages
                var isEnough = true
                // Messages created exactly at ts count toward neither side. For example, with
                // nextResultSize 20 and 15 cached messages newer than ts, the cache is not enough
                // and the API is called.
                if (params.nextResultSize > 0) {
                    val countAfter = messagesInCache.filter { it.createdAt > ts }.size
                    if (countAfter < params.nextResultSize) {
                        Logger2.dev(">> MessageRepository::loadMessages(). message in chunk less than limit.")
                        isEnough = false
                    }
                }
                if (params.previousResultSize > 0) {
                    // With previousResultSize 30 and 30 or more older messages cached, this side
                    // passes; both sides must pass for a cache hit.
                    val countBefore = messagesInCache.filter { it.createdAt < ts }.size
                    if (countBefore < params.previousResultSize) {
                        Logger2.w(">> MessageRepository::loadMessages(). prev message in chunk less than limit.")
                        isEnough = false
                    }
                }
                if (isEnough) {
                    Logger2.dev(">> MessageRepository::loadMessages() cache hit!")
                    return ApiMessages(false, messagesInCache)
                }
            }
        }
        try {
            val apiMessages = loadMessagesWithoutCache2(channel, ts, params)
            Logger2.dev("++ loadMessagesWithoutCache result size : ${apiMessages.messages.size}")
            return apiMessages
        } catch (e: Exception) {
            // Cached results are returned here even if they did not pass the coverage or count
            // checks above.
            if (this.context.isCacheEnabled) {
                // return cache results.
                val cachedMessages = loadMessagesFromCache2(ts, channel, params)
                Logger2.dev("++ loadMessagesFromCache result size : ${cachedMessages.size}")
                return ApiMessages(true, cachedMessages)
            } else {
                throw e
            }
        }
    }

    /**
     * Returns an empty list when caching is off, so callers can call it regardless of the cache
     * setting.
     */
    fun loadMessagesFromCache2(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger2.dev(">> MessageRepository::loadMessagesFromCache()")
        if (!this.context.isCacheEnabled) {
            return emptyList()
        }
        val filteredMessages = messageStore.messageDataSource
            .loadMessages(ts, channel, params)
        Logger2.dev(">> MessageRepository::loadMessagesFromCache(). list: ${filteredMessages.size}")
        // The payload filter is applied before returning, matching what the API path gives its
        // callers.
        applyMessageConfig(params, filteredMessages)
        return filteredMessages
    }

    /**
     * With caching on, the request uses a copy of the params whose payload filter has all four
     * options true; the caller's own filter is applied to the returned messages only after they
     * are upserted.
     */
    @Throws(Exception::class)
    fun loadMessagesWithoutCache2(channel: BaseChannel, ts: Long, originalParams: MessageListParams): ApiMessages {
        Logger2.dev(">> MessageRepository::loadMessagesWithoutCache(). ts: $ts")
        val params = if (!context.isCacheEnabled) originalParams else {
            originalParams.copy().apply { messagePayloadFilter = FilterOptions(true, true, true, true) }
        }

        val cachedChunk = ChannelCache.withChannel(channel) { groupChannel ->
            groupChannel.messageChunk
        }
        val bothCount = params.previousResultSize > 0 && params.nextResultSize > 0
        // True when ts lies inside the cached chunk or both directions are requested. For example,
        // previousResultSize 30, nextResultSize 0 and a ts outside the chunk give false.
        val mustApplyResult = (cachedChunk != null && cachedChunk.contains(ts)) || bothCount
        // Only the two parts of the returned pair are used: the messages and a Boolean read as
        // whether they are continuous.
        val loadResult = messageManager.d(
            channel,
            LoopBound.ChangelogTimestamp(ts),
            params,
            mustApplyResult,
        )
        val filteredMessages = loadResult.first
        val isContinuous = loadResult.second
        Logger2.w("loadParam: [${params.previousResultSize}, ${params.nextResultSize}]. continuous: $isContinuous")
        if (isContinuous) {
            // Fewer previous messages than requested means the server ran out before the limit.
            // For example, previousResultSize 30 with 12 returned marks the chunk as needing a
            // previous sync.
            val needSyncPrev = params.previousResultSize > 0 && filteredMessages.size < params.previousResultSize
            // A null chunk from the factory schedules nothing.
            MessageChunk.FACTORY.create(filteredMessages, needSyncPrev)?.let { scheduleFetch(listOf(it)) }
        }

        Logger2.dev(">> MessageRepository::loadMessagesWithoutCache. messages: ${filteredMessages.size}")
        // An empty load skips the upsert and yields an empty result list.
        val upsertResults = if (filteredMessages.isNotEmpty()) {
            messageStore.messageDataSource.upsertMessages(channel, filteredMessages).second
        } else {
            emptyList()
        }
        Logger2.dev(">> MessageRepository::loadMessagesWithoutCache. upsertResults: ${upsertResults.size}")
        // The original params are used here, not the copied ones sent with the request.
        applyMessageConfig(originalParams, filteredMessages)
        return ApiMessages(filteredMessages, upsertResults)
    }

    /**
     * Load next messages from cache until gap is met.
     *
     * @param ts timestamp for query condition.
     */
    fun loadNextFromCacheByEnd2(ts: Long): List<BaseMessage> {
        Logger2.dev(">> MessageRepository::loadNextFromCacheByEnd() ts=$ts")
        val messages = mutableListOf<BaseMessage>()
        var lastCreatedAt = ts
        var continuous: Boolean

        // Each pass reads forward from the newest timestamp seen so far, inclusively, with no
        // older messages, until a page comes back short.
        do {
            val copiedParams = params.copy().apply {
                previousResultSize = 0
                inclusive = true
            }
            val cachedMessages = loadMessagesFromCache2(lastCreatedAt, channel, copiedParams)
            // The inclusive query returns again the messages at the boundary timestamp; as many as
            // were already collected at that timestamp are dropped from the front. For example, if
            // the last page ended with two messages at 500, the next query from 500 starts with
            // those two and drop(2) removes them.
            val seenAtBoundary = messages.takeLastWhile { it.createdAt == lastCreatedAt }.size
            messages.addAll(cachedMessages.drop(seenAtBoundary))
            // The loop continues only while the page, counted by countMessagesNotAt against the
            // boundary timestamp, reaches nextResultSize; a shorter page is taken as the gap.
            continuous = copiedParams.countMessagesNotAt(cachedMessages, lastCreatedAt) >= copiedParams.nextResultSize
            // An empty page leaves the boundary unchanged.
            if (cachedMessages.isNotEmpty()) lastCreatedAt = cachedMessages.last().createdAt
        } while (continuous)

        return messages
    }

    /**
     * Always goes to the API and, through loadMessagesWithoutCache2, upserts what it gets and may
     * schedule a chunk fetch.
     */
    @Throws(Exception::class)
    fun loadNextWithoutCache2(ts: Long, limit: Int): ApiMessages {
        Logger2.dev(">> MessageRepository::loadNextWithoutCache()")
        Logger2.dev(">> MessageRepository::loadNext()")
        // previousResultSize 0 and nextResultSize = limit restrict the load to messages from ts
        // onward.
        return loadMessagesWithoutCache2(channel, ts, params.copy().apply {
            previousResultSize = 0
            inclusive = true
            nextResultSize = limit
        })
    }

    /**
     * Loads previous messages.
     * The result from cache is responded if it's found. Otherwise, the API is called.
     * @param skipCache if true, the cache is not used.
     */
    @Throws(Exception::class)
    fun loadPrevious3(ts: Long, skipCache: Boolean, limit: Int): ApiMessages {
        Logger2.dev(">> MessageRepository::loadPrevious()")
        // The caller's limit replaces previousResultSize, and nextResultSize 0 restricts the load to
        // older messages.
        val copiedParams = params.copy().apply { nextResultSize = 0; inclusive = true; previousResultSize = limit }

        // skipCache or a disabled cache sends the request straight to the API, with no cache
        // fallback if it fails.
        return if (!context.isCacheEnabled || skipCache) {
            loadMessagesWithoutCache2(channel, ts, copiedParams)
        } else {
            // Use cache.
            loadMessages2(channel, ts, copiedParams)
        }
    }

    /**
     * Returns null for a missing key, a JsonNull value or a failed read; callers then default to
     * false.
     */
    private fun JsonObject.jsonBoolean(key: String): Boolean? {
        if (!has(key)) return null
        return try {
            when (val element = get(key)) {
                is JsonPrimitive -> try {
                    // Gson reads a non-boolean primitive from its string form, so the string
                    // "true" in any case gives true and other strings or numbers give false.
                    element.asBoolean
                } catch (e: Exception) {
                    Logger2.w("Json parse expected : Boolean, actual: $element")
                    null
                }
                // objects and arrays fail this cast and are logged below
                is JsonObject, is JsonArray -> element as Boolean
                else -> null
            }
        } catch (e: Exception) {
            // Any exception not caught in a branch is logged as an error and turns into null.
            Logger2.error(e)
            null
        }
    }

    /**
     * Returns null for a missing key, a JsonNull value, or a primitive, which cannot be read as an
     * array and is logged as a warning.
     */
    private fun JsonObject.jsonArray(key: String): JsonArray? {
        if (!has(key)) return null
        return try {
            when (val element = get(key)) {
                is JsonPrimitive -> try {
                    element.asJsonArray
                } catch (e: Exception) {
                    Logger2.w("Json parse expected : ${JsonArray::class.java.simpleName}, actual: $element")
                    null
                }
                is JsonObject, is JsonArray -> element as JsonArray
                else -> null
            }
        } catch (e: Exception) {
            Logger2.error(e)
            null
        }
    }

    private fun JsonObject.jsonMessages(key: String): List<BaseMessage> {
        // A missing or unreadable array gives an empty list; entries that are not objects are
        // skipped, and so are objects for which toMessage yields null.
        val jsonMessages = jsonArray(key)?.mapNotNull { it.toJsonObjectOrNull() } ?: emptyList()
        return jsonMessages.mapNotNull { it.toMessage() }
    }

    private fun JsonElement.toJsonObjectOrNull(): JsonObject? = try {
        asJsonObject
    } catch (e: Exception) {
        // JsonNull entries are dropped without a warning; other non-object entries are logged.
        if (this !is JsonNull) {
            Logger2.w("Json parse expected : ${JsonObject::class.java.simpleName}, actual: $this")
        }
        null
    }

    /**
     * Every message built here is parsed as a group channel message for this repository's channel
     * URL.
     */
    private fun JsonObject.toMessage() =
        BaseMessage.fromJson(context, messageStore, this, channel.url, ChannelType.GROUP)

    /**
     * Sends one request and blocks for its result; returns true with null when the server reports
     * a huge gap, false with the loaded messages otherwise, and rethrows a failed request's
     * exception.
     */
    @Throws(SendbirdException::class)
    fun checkHugeGap2(filter: BaseMessageListParams): Pair<Boolean, GapCheckResult?> {
        Logger2.dev(">> MessageRepository::checkHugeGap(). params: $filter")
        val cacheEnabled = context.isCacheEnabled
        val hugeGapRequest = HugeGapRequest(
            channelUrl = channel.url,
            params = if (cacheEnabled) params.withDefaultSettings() else params,
            filter = filter,
            isMultiple = cacheEnabled,
            allowGapCheck = context.isGapCheckAllowed(),
        )
        // get() blocks the calling thread until the queued request completes, so this must not be
        // called on a thread that has to stay responsive.
        with(context.requestQueue.send(hugeGapRequest).get()) {
            if (this is ApiResult.Success<*>) {
                val resultJson = value as JsonObject
                val isHugeGap = resultJson.jsonBoolean("is_huge_gap") ?: false
                // A missing or unreadable is_huge_gap is treated as false, so the messages in the
                // response are used.
                if (!isHugeGap) {
                    val prevMessages = resultJson.jsonMessages("prev_messages")
                    val nextMessages = resultJson.jsonMessages("next_messages")
                    val hasMorePrev = resultJson.jsonBoolean("prev_hasmore") ?: false
                    val hasMoreNext = resultJson.jsonBoolean("next_hasmore") ?: false
                    val results = mutableListOf<MessageUpsertResult>()
                    // Messages are upserted only for an accessible channel, but the payload filter
                    // is applied to them in either case.
                    if (channel.isAccessible) {
                        if (prevMessages.isNotEmpty()) results += messageStore.messageDataSource.upsertMessages(channel, prevMessages).second
                        if (nextMessages.isNotEmpty()) results += messageStore.messageDataSource.upsertMessages(channel, nextMessages).second
                    }
                    applyMessageConfig(params, prevMessages)
                    applyMessageConfig(params, nextMessages)
                    // Both continuity flags are forced false when caching is off, so no chunk is
                    // created or fetched in that case.
                    val isContinuousPrev = cacheEnabled && (resultJson.jsonBoolean("is_continuous_prev_messages") ?: false)
                    val isContinuousNext = cacheEnabled && (resultJson.jsonBoolean("is_continuous_next_messages") ?: false)
                    Logger2.w("prevContinuous: $isContinuousPrev, nextContinuous: $isContinuousNext")
                    val chunks = mutableListOf<MessageChunk>().apply {
                        // These chunks are created without a previous sync, unlike the chunk from
                        // loadMessagesWithoutCache2, which may ask for one.
                        if (isContinuousPrev) MessageChunk.FACTORY.createWithoutPrevSync(prevMessages)?.let { add(it) }
                        if (isContinuousNext) MessageChunk.FACTORY.createWithoutPrevSync(nextMessages)?.let { add(it) }
                    }
                    if (chunks.isNotEmpty()) scheduleFetch(chunks)

                    return false to GapCheckResult(
                        prevMessages,
                        nextMessages,
                        hasMorePrev,
                        hasMoreNext,
                        results,
                        isContinuousPrev,
                        isContinuousNext,
                    )
                }
            } else if (this is ApiResult.Failure) {
                throw exception
            }

            // Reached when the server reports a huge gap, and also for a result that is neither
            // Success nor Failure.
            return true to null
        }
    }
}
