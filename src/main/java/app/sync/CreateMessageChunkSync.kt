/*
 * Builds a message chunk around a starting timestamp for one channel, unless the channel's current
 * chunk already covers that timestamp. run reads the current chunk through ChannelCache, calls
 * createChunk to fetch newer and older messages, and then tries to merge the result into the
 * channel's chunk. If the merge fails and the old chunk is older than the new one, the new chunk
 * replaces it and the channel is saved again. The state goes to RUNNING and then to DONE, or to
 * DISPOSED when an Exception escapes.
 */
package app.sync

import app.channel.BaseChannel
import app.channel.ChannelCache
import app.channel2.ChannelManager
import app.context2.SyncContext
import app.db.message.MessageChunk
import app.log2.LogTag
import app.log2.Logger2
import app.util.LoopBound
import com.sendbird.android.exception.SendbirdException

internal class CreateMessageChunkSync(
        context: SyncContext,
        channelManager: ChannelManager,
        channel: BaseChannel,
        startingTs: Long,
        prevBound: LoopBound<Int, Long>,
        nextBound: LoopBound<Int, Long>)
    : MessageSync(context, channelManager, channel, startingTs, prevBound, nextBound, 100) {

    override val tag: String
        get() = CreateMessageChunkSync::class.simpleName ?: ""

    /**
     * Concurrent run calls on the same instance are serialized by the instance lock.
     */
    @Synchronized
    @Throws(SendbirdException::class)
    override fun run(listener: BaseChangeLogsSync.ChangeLogsListener<MessageSyncResult>) {
        // The listener argument is not used; clearing the inherited field means this run reports
        // nothing through it.
        this.listener = null // ignore listener and set to null

        val chunk = ChannelCache.withChannel(channel) { groupChannel ->
            Logger2.log(LogTag.MESSAGE_SYNC, "MessageChunkCreateSync:run. ${channel.url}. chunk: ${groupChannel.currentChunk()}, super: ${groupChannel.isSuper}, startingTs: $startingTs")
            // Changes are committed before currentChunk is read, so the containment check below
            // sees the committed chunk.
            groupChannel.commitChanges()
            groupChannel.currentChunk()
        }

        // A null chunk makes this false, so a channel with no chunk yet always goes on to
        // creation.
        if (chunk?.contains(startingTs) == true) {
            Logger2.log(LogTag.MESSAGE_SYNC, "chunk exists($chunk) and chunk contains the startingTs($startingTs)")
            state = BaseChangeLogsSync.SyncState.DONE
            return
        }

        state = BaseChangeLogsSync.SyncState.RUNNING

        try {

            Logger2.log(LogTag.MESSAGE_SYNC, "creating new chunk")
            // A null fetch result ends the run as DONE and leaves the channel unchanged.
            val newMessageChunk = createChunk(startingTs) ?: kotlin.run {
                state = BaseChangeLogsSync.SyncState.DONE
                return
            }
            val mergedChunk = ChannelCache.withChannel(channel) { groupChannel ->
                Logger2.log(LogTag.MESSAGE_SYNC, "tryMergeWithCurrentChunk. currentChunk: ${groupChannel.currentChunk()}, newChunk: $newMessageChunk")
                groupChannel.mergeWith(newMessageChunk).apply {
                    if (this) {
                        Logger2.log(LogTag.MESSAGE_SYNC, "merged with existing chunk. ${groupChannel.currentChunk()}")
                        context.dataSource.upsertChannel(channel)
                    }
                }
            }

            // Replacement happens only when the merge did not succeed (false, or null from
            // withChannel), a previous chunk existed and it is older than the fetched one.
            if (mergedChunk != true && chunk != null && chunk.isOlderThan(newMessageChunk)) {
                ChannelCache.withChannel(channel) { groupChannel ->
                    Logger2.log(LogTag.MESSAGE_SYNC, "replace with new chunk. ${groupChannel.currentChunk()}")
                    // The assignment and the commit run under the channel's lock, so other code
                    // synchronizing on the same object sees them together.
                    synchronized(groupChannel) {
                        Logger2.log("resetMessageChunk to $newMessageChunk")
                        groupChannel.messageChunk = newMessageChunk
                        groupChannel.commitChanges()
                    }
                }
                context.dataSource.upsertChannel(channel)
            }

        } catch (e: Exception) {
            // Exceptions are wrapped with code 0 and leave the sync DISPOSED; other Throwables
            // keep DONE and are rethrown unchanged.
            state = BaseChangeLogsSync.SyncState.DISPOSED
            throw SendbirdException(e, 0)
        } catch (e: Throwable) {
            state = BaseChangeLogsSync.SyncState.DONE
            throw e
        }
        state = BaseChangeLogsSync.SyncState.DONE
        val messagesChunk = ChannelCache.withChannel(channel) { it.currentChunk() }
        Logger2.log(LogTag.MESSAGE_SYNC, "sync done for ${channel.url}. final messageChunk: $messagesChunk")
    }

    @Throws(Exception::class)
    fun createChunk(from: Long): MessageChunk? {

        val startingTs = from
        Logger2.log(LogTag.MESSAGE_SYNC, "Create new chunk from: $startingTs")

        // Fetch messages newer than startingTs (skipped for Long.MAX_VALUE) and older than it,
        // then merge both into one chunk.
        val nextChunk = if (startingTs != Long.MAX_VALUE) {
            // With startingTs equal to Long.MAX_VALUE, no message can be newer, so only the PREV
            // direction is fetched.
            syncInDirection(MessageSync.Direction.NEXT, startingTs, false)
        } else {
            null
        }

        val prevChunk = syncInDirection(MessageSync.Direction.PREV, startingTs, false)

        // If both directions returned chunks, prevChunk is merged into nextChunk and nextChunk is
        // returned; otherwise prevChunk is returned, which may be null.
        val newChunk = nextChunk?.apply { merge(prevChunk) } ?: prevChunk
        Logger2.log(LogTag.MESSAGE_SYNC, "nextChunk: $nextChunk, prevChunk: $prevChunk, newChunk: $newChunk")
        return newChunk
    }

    override fun toString(): String {
        return "CreateMessageChunkSync(tag='$tag') ${super.toString()}"
    }
}
