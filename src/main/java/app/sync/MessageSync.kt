/*
 * Pulls a channel's message history from the server in batches, one direction at a time, and saves
 * what it gets to the local message store. syncInDirection drives the loop. Each pass queries
 * around a timestamp, calls loadMessages with up to three attempts and builds a chunk from the
 * batch. It can merge that chunk into the cached channel's chunk, then reports a MessageSyncResult
 * to the listener and moves the timestamp to the edge of the chunk gathered so far. The loop ends
 * when a batch comes back short, the loop bound is reached, no chunk results or the sync stops
 * being syncable.
 */
package app.sync

import app.channel.BaseChannel
import app.channel.ChannelCache
import app.channel.ChannelType
import app.channel.MessageType
import app.channel.OpenChannel
import results.ApiResult
import app.util.LoopBound
import app.context2.SyncContext
import app.db.message.MessageChunk
import app.message.filter.FilterOptions
import app.filter2.MessageListParams
import app.log2.LogTag
import app.log2.Logger2
import app.channel2.ChannelManager
import app.message.model.BaseMessage
import app.message.model.ReplyType
import app.request.MessagesRequest as MessageListRequest
import app.socket.RequestProfile
import com.sendbird.android.exception.SendbirdException
import com.google.gson.JsonArray
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import java.util.concurrent.atomic.AtomicLong

/**
 * prevBound and nextBound each hold either a LoopBound.Success with a maximum pass count, where -1
 * means no limit, or a LoopBound.ChangelogTimestamp with a target timestamp, where -1 means no
 * target. fetchLimit is the batch size asked for on each pass.
 */
internal abstract class MessageSync(
    context: SyncContext,
    channelManager: ChannelManager,
    @JvmField val channel: BaseChannel,
    val startingTs: Long,
    @JvmField val prevBound: LoopBound<Int, Long>,
    @JvmField val nextBound: LoopBound<Int, Long>,
    val fetchLimit: Int
) : BaseChangeLogsSync<MessageSyncResult>(context, channelManager), Comparable<MessageSync> {

    /**
     * Orders by construction time, so an older sync sorts first. This ordering is unrelated to
     * equals, which compares only channel URLs.
     */
    final override fun compareTo(other: MessageSync): Int {
        return createdAt.get().compareTo(other.createdAt.get())
    }

    internal enum class Direction {
        PREV, NEXT
    }

    /**
     * Cursor state for one pass: the timestamp to query from, the direction, the bound copied from
     * prevBound or nextBound, and the number of passes done so far.
     */
    internal class MessageSyncData(
        val ts: Long,
        val direction: Direction,
        val maxLoopCountOrTargetTs: LoopBound<Int, Long>,
        var loopCount: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is MessageSyncData) return false

            if (ts != other.ts) return false
            if (direction != other.direction) return false
            if (maxLoopCountOrTargetTs != other.maxLoopCountOrTargetTs) return false
            if (loopCount != other.loopCount) return false

            return true
        }

        override fun hashCode(): Int {
            var result = ts.hashCode()
            result = 31 * result + direction.hashCode()
            result = 31 * result + maxLoopCountOrTargetTs.hashCode()
            result = 31 * result + loopCount
            return result
        }

        override fun toString(): String {
            return "MessageSyncData(ts=$ts, direction=$direction, maxLoopCountOrTargetTs=$maxLoopCountOrTargetTs, loopCount=$loopCount)"
        }
    }

    @JvmField var listener: BaseChangeLogsSync.ChangeLogsListener<MessageSyncResult>? = null
    /**
     * Attempt counter for the current batch. syncInDirection resets it to zero before each batch.
     */
    var retryCount = 0

    /**
     * Blocks the calling thread for the configured delay.
     */
    fun waitBeforeRetry() {
        Thread.sleep(context.options.retryDelayMillis)
    }

    private val createdAt = AtomicLong(System.currentTimeMillis())

    private fun loadMessages(
        ts: Long,
        params: MessageListParams
    ): List<BaseMessage> {
        // Requests always run descending from ts. The direction is set only by the prev/next
        // result sizes.
        val request = MessageListRequest(
            channel is OpenChannel, channel.url, LoopBound.ChangelogTimestamp(ts), params, false)
        // A failed result is rethrown as its exception, so the retry loop in syncInDirection sees
        // it.
        val response = sendRequest(request)

        val moreMessagesJson = when (response) {
            is ApiResult.Success -> {
                response.value
            }

            is ApiResult.Failure -> {
                throw response.exception
            }
        }


        // Stays null when the response has no "messages" field, when that field is a primitive, or
        // when conversion fails. Every such case yields an empty list, not an error.
        var messagesJson: JsonArray? = null
        @Suppress("USELESS_CAST")
        if ((moreMessagesJson as JsonObject).has("messages")) {
            val jsonMessages = moreMessagesJson["messages"]
            if (jsonMessages is JsonPrimitive) {
                Logger2.warn("Json parse expected : ${JsonArray::class.java.simpleName}, actual: ${jsonMessages}")
            } else {
                if (jsonMessages is JsonObject || jsonMessages is JsonArray) {
                    try {
                        // asJsonArray on a JsonObject throws, so an object here is logged and
                        // treated as no messages.
                        messagesJson = jsonMessages.asJsonArray
                    } catch (e: Exception) {
                        Logger2.logErrorException(e)
                    }
                }
            }
        }

        // Elements that are not JSON objects are skipped.
        val messagesObjects = messagesJson?.mapNotNull {
            try {
                it.asJsonObject
            } catch (e: Exception) {
                // JsonNull elements are dropped without a warning.
                if (it !is JsonNull) {
                    Logger2.warn("Json parse expected : ${JsonObject::class.java.simpleName}, actual: ${it}")
                }
                null
            }
        }
        var messages: List<BaseMessage> = ArrayList()
        val newMessages = ArrayList<BaseMessage>()
        for (m in messagesObjects ?: emptyList()) {
            val message = BaseMessage.fromJson(
                context, channelManager, m,
                channel.url, ChannelType.GROUP
            )
            // Messages that fromJson cannot build are dropped silently.
            if (message == null) {
                continue
            }
            newMessages.add(message)
        }

        // Saving is tried only for accessible channels with at least one message. If the store
        // reports failure through the first value of the pair, the batch is discarded and the
        // caller sees an empty list, as if the server had returned nothing. Messages for an
        // inaccessible channel are returned without being saved.
        if (channel.isAccessible &&
            newMessages.isNotEmpty() &&
            !channelManager.messageDataSource.upsertMessages(
                channel, newMessages
            ).first
        ) {
            Logger2.debug(LogTag.MESSAGE_SYNC, "failed to save messages (${newMessages.size}).")
            messages = emptyList()
        } else {
            messages = newMessages
        }
        return messages
    }

    // Loads messages from startingTs in one direction, repeating while more remain and the loop bound allows,
    // and optionally updates the channel chunk.
    fun syncInDirection(
        direction: Direction,
        startingTs: Long,
        updateChunk: Boolean
    ): MessageChunk? {
        val loopCountOrTs: LoopBound<Int, Long> = when (direction) {
            Direction.PREV -> prevBound
            Direction.NEXT -> nextBound
        }

        Logger2.debug(
            LogTag.MESSAGE_SYNC,
            "runInDirection: $direction. startingTs: $startingTs, loopCountOrTs: $loopCountOrTs, updateChunk: $updateChunk"
        )
        when (loopCountOrTs) {
            is LoopBound.ChangelogTimestamp -> {
                val targetTs: Long = loopCountOrTs.value
                val conditionMet = when (direction) {
                    // A target of -1, or one that is not past startingTs in the chosen direction,
                    // means there is nothing to fetch, so the method returns null without sending
                    // any request. For example, PREV from 1000 with target 800 proceeds, while
                    // target 1200 returns null.
                    Direction.PREV -> targetTs != -1L && targetTs < startingTs
                    Direction.NEXT -> targetTs != -1L && targetTs > startingTs
                }
                if (!conditionMet) {
                    return null
                } else {
                    Logger2.debug(
                        LogTag.MESSAGE_SYNC,
                        "direction: $direction, startingTs: $startingTs, targetTs: $targetTs"
                    )
                }
            }

            else -> {} // Do nothing
        }

        var lastSyncResult: MessageChunk? = null
        var syncData =
            MessageSyncData(startingTs, direction, loopCountOrTs, 0)

        while (true) {
            Logger2.debug(LogTag.MESSAGE_SYNC, "syncData: $syncData")

            Logger2.debug(
                LogTag.MESSAGE_SYNC,
                "syncOnce: $syncData, updateChannelChunk: $updateChunk"
            )

            // Same value as the direction parameter, since syncData is always rebuilt with the
            // same direction.
            val direction = syncData.direction

            val limitFromPref = fetchLimit
            val limitParams = MessageListParams().apply {
                // Only the side matching the direction is requested, and the other side is set to
                // 0. inclusive also asks for the message at ts.
                previousResultSize = if (direction == Direction.PREV) limitFromPref else 0
                nextResultSize = if (direction == Direction.NEXT) limitFromPref else 0

                inclusive = true
                customTypes = null
                userIds = null
                messageType = MessageType.ALL
                replyType = ReplyType.ALL
                messagePayloadFilter = FilterOptions(true, true, true, true)
            }

            val ts = syncData.ts
            Logger2.debug(
                LogTag.MESSAGE_SYNC,
                "loadMessages from $ts, limit=(${limitParams.previousResultSize},${limitParams.nextResultSize})"
            )

            retryCount = 0
            var apiMessages: List<BaseMessage> = emptyList()

            while (true) {
                try {
                    apiMessages = loadMessages(ts, limitParams)
                    break
                } catch (e: SendbirdException) {
                    Logger2.logSendbirdError(e)
                    // These errors are rethrown at once without retrying: an expired or revoked
                    // session fails again until the user connects anew. Any other
                    // SendbirdException is retried.
                    if (e.code == SendbirdException.ERR_SESSION_KEY_EXPIRED || e.isSessionRevoked) {
                        throw e
                    }

                    // Each batch gets three attempts in all. The first and second failures wait
                    // and retry, and the third rethrows.
                    retryCount++

                    if (retryCount < 3) {
                        waitBeforeRetry()
                    } else {
                        Logger2.debug(
                            LogTag.MESSAGE_SYNC,
                            "exceeded max retry count when loading ts=$ts, limit=(${limitParams.previousResultSize},${limitParams.nextResultSize})."
                        )
                        throw e
                    }
                }
            }

            Logger2.debug(
                LogTag.MESSAGE_SYNC,
                "limit: [${limitParams.previousResultSize}, ${limitParams.nextResultSize}], messages : ${apiMessages.size}. [${apiMessages.firstOrNull()?.describe()} - ${apiMessages.lastOrNull()?.describe()}"
            )

            // A full batch on the requested side means more may remain. Messages at exactly ts are
            // not counted. With fetchLimit 100 going PREV, 100 older messages give hasPrev true
            // and 40 give false. The side not requested has size 0, so its flag is always true,
            // and only the flag for the current direction is used.
            val hasPrev =
                apiMessages.count { it.createdAt < syncData.ts } >= limitParams.previousResultSize
            val hasNext =
                apiMessages.count { it.createdAt > syncData.ts } >= limitParams.nextResultSize


            // The flag is true only when a PREV batch came back short.
            val newChunk = MessageChunk.FACTORY.create(
                apiMessages,
                syncData.direction == Direction.PREV && !hasPrev
            )

            var updatedChunk: MessageChunk? = newChunk
            // When updateChunk is set, the batch is merged into the cached channel's chunk.
            // updatedChunk then becomes the channel's whole chunk after the merge, not just this
            // batch. Otherwise it is the batch chunk itself.
            if (updateChunk) {
                if (apiMessages.isNotEmpty() && newChunk != null) {
                    ChannelCache.withChannel(channel) { groupChannel ->
                        MergeChunkAction(newChunk, this@MessageSync)(groupChannel)
                    }
                }

                updatedChunk = ChannelCache.withChannel(channel) { it.messageChunk }
            }


            Logger2.debug(LogTag.MESSAGE_SYNC, "newChunk: $newChunk, updatedChunk: $updatedChunk, updateChannelChunk: $updateChunk")

            // Another pass needs both more messages in this direction and a chunk to move the
            // cursor from.
            var runAgain: Boolean = when (syncData.direction) {
                Direction.PREV -> {
                    hasPrev
                }

                Direction.NEXT -> {
                    hasNext
                }
            } && updatedChunk != null

            Logger2.debug(LogTag.MESSAGE_SYNC, "hasPrev: $hasPrev, hasNext: $hasNext, runAgain: $runAgain")

            val maxLoopCount = syncData.maxLoopCountOrTargetTs
            when (maxLoopCount) {
                is LoopBound.Success -> {
                    val loopCount = maxLoopCount.value
                    // The count is raised before the check, so a maximum of 2 allows two passes: 1
                    // < 2 continues and 2 >= 2 stops. A maximum of -1 passes the >= test at once
                    // but is excluded, so it never stops the loop here.
                    if (++syncData.loopCount >= loopCount) {
                        if (loopCount != -1) {
                            runAgain = false
                        }
                    }
                }

                is LoopBound.ChangelogTimestamp -> {
                    val loopTs = maxLoopCount.value
                    // Stops once the channel's chunk already covers the target timestamp.
                    ChannelCache.withChannel(channel) { groupChannel ->
                        val chunk = groupChannel.messageChunk
                        // The chunk's startSeq and endSeq are compared directly with the target
                        // timestamp.
                        if (chunk != null && chunk.startSeq <= loopTs && loopTs <= chunk.endSeq) {
                            runAgain = false
                        }
                    }
                }
            }

            // The flag also requires isSyncable, so a sync whose cache is disabled or whose
            // channel is inaccessible stops after the current batch.
            val syncResult = MessageSyncResult(
                syncData.direction,
                updatedChunk,
                runAgain && isSyncable()
            )

            Logger2.debug(LogTag.MESSAGE_SYNC, "run result : $syncResult")
            Logger2.debug(LogTag.MESSAGE_SYNC, "syncResult: $syncResult")

            // The listener gets each batch's result before the cursor moves.
            listener?.onResult(syncResult)

            Logger2.debug(LogTag.MESSAGE_SYNC, "newChunk: ${syncResult.newMessageChunk}")
            // Chunks from all passes are merged into the first pass's chunk, which becomes the
            // return value.
            var resultChunk: MessageChunk? = syncResult.newMessageChunk
            if (lastSyncResult != null) {
                lastSyncResult.merge(resultChunk)
                resultChunk = lastSyncResult
            }

            // A null chunk ends the loop even if more messages were reported. The next pass starts
            // from the merged chunk's startSeq going PREV or its endSeq going NEXT, and loopCount
            // carries over.
            if (resultChunk != null) {
                Logger2.debug(LogTag.MESSAGE_SYNC, "resultChunk: $resultChunk")
                lastSyncResult = resultChunk
                val newTs = when (direction) {
                    Direction.PREV -> resultChunk.startSeq
                    Direction.NEXT -> resultChunk.endSeq
                }
                syncData = MessageSyncData(
                    newTs,
                    syncData.direction,
                    syncData.maxLoopCountOrTargetTs,
                    syncData.loopCount
                )
                if (syncResult.runLoopAgain) continue
            }
            break
        }
        return lastSyncResult
    }

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MessageSync

        // Two syncs for the same channel URL are equal even with different bounds, timestamps or
        // limits, and hashCode follows the same rule.
        if (channel.url != other.channel.url) return false

        return true
    }

    final override fun hashCode(): Int {
        return channel.url.hashCode()
    }

    final override fun isSyncable(): Boolean {
        Logger2.debug(LogTag.MESSAGE_SYNC, "lifeCycle: $state, useCache: ${context.isCacheEnabled}, cacheSupported: ${channel.isAccessible}")
        // All three must hold: the base lifecycle check, an enabled cache and an accessible
        // channel.
        return super.isSyncable() && context.isCacheEnabled && channel.isAccessible
    }

    override val tag: String
        get() {
            // Empty for classes with no simple name, such as anonymous subclasses.
            return this::class.simpleName ?: ""
        }

    override fun toString(): String {
        return "MessageSync(channel=${channel.url}, startingTs=$startingTs, loopCountOrTargetTs=[$prevBound, $nextBound]" +
                ", fetchLimit=$fetchLimit" +
                ") ${super.toString()}"
    }
}
