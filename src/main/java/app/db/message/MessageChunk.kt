package app.db.message

import app.log2.LogTag
import app.log2.Logger2
import app.message.model.BaseMessage

/**
 * Represents a segment of message sequence that have been synced from the server.
 */
class MessageChunk(
        @JvmField var startSeq: Long,
        @JvmField var endSeq: Long,
        @JvmField var prevSyncDone: Boolean,
) {

    companion object {

        val FACTORY = MessageChunkFactory()

        class MessageChunkFactory {

            /**
             * Creates MessageChunk with [startSeq], [endSeq] taken from the first and last of the [messages] list.
             * The messages list MUST be sorted, since only its first and last elements are inspected.
             */
            fun create(messages: List<BaseMessage>, prevSyncDone: Boolean): MessageChunk? {
                Logger2.log("messages count: ${messages.size}, prevSyncDone: $prevSyncDone")
                return if (messages.isEmpty()) {
                    null
                } else {
                    // Using min and max lets the list be sorted in either direction. For example,
                    // seqs 30, 20, 10 give the range [10-20-30] as start 10 and end 30.
                    MessageChunk(
                            startSeq = minOf(messages.first().createdAt, messages.last().createdAt),
                            endSeq = maxOf(messages.first().createdAt, messages.last().createdAt),
                            prevSyncDone = prevSyncDone,
                    )
                }
            }

            /**
             * Creates MessageChunk with [prevSyncDone] set to false.
             */
            fun createWithoutPrevSync(messages: List<BaseMessage>): MessageChunk? {
                return create(messages, prevSyncDone = false)
            }
        }
    }

    /**
     * Both ends are inclusive, so the range [10-20] contains both 10 and 20.
     */
    fun contains(seq: Long) = startSeq <= seq && endSeq >= seq

    fun coversMessages(messages: List<BaseMessage>): Boolean {
        // An empty list is never covered.
        if (messages.isEmpty()) {
            return false
        }
        val minSeq = messages.minOf { it.createdAt }
        val maxSeq = messages.maxOf { it.createdAt }
        return startSeq <= minSeq && endSeq >= maxSeq
    }

    /**
     * Checks whether a target chunk intersects to this chunk.
     */
    fun intersects(target: MessageChunk): Boolean =
            if (startSeq <= target.startSeq) {
                // Touching ends count as intersecting, so [1-5] and [5-9] merge, but the adjacent
                // ranges [1-5] and [6-9] do not.
                endSeq >= target.startSeq
            } else {
                startSeq <= target.endSeq
            }

    /**
     * Checks whether this chunk is older than a target chunk, i.e. the two chunks don't intersect
     * and this chunk starts before the target.
     */
    fun isOlderThan(target: MessageChunk): Boolean {
        Logger2.logWithTag(LogTag.MESSAGE_SYNC, "$this isOlderThan target $target, intersects : ${intersects(target)}")
        // Intersecting chunks are never older than each other, even if one starts earlier.
        if (intersects(target)) return false
        return startSeq < target.startSeq
    }

    /**
     * Extends [startSeq], [endSeq] of this chunk to cover the range of a [target] chunk, if [target] intersects to this chunk.
     */
    fun merge(target: MessageChunk?): Boolean {
        if (target == null) return false
        Logger2.logWithTag(LogTag.MESSAGE_SYNC, "merge $this with target $target, intersects : ${intersects(target)}")
        if (!intersects(target)) return false
        // This must run before startSeq is widened, because it compares the original starts. The
        // result keeps the flag of whichever chunk starts earlier, since that chunk owns the
        // merged start. On equal starts, either flag being true is enough.
        val targetPrevSyncDone = when {
            target.startSeq < startSeq -> target.prevSyncDone
            target.startSeq > startSeq -> prevSyncDone
            else -> when (target.prevSyncDone || prevSyncDone) {
                true -> true
                else -> false
            }
        }
        prevSyncDone = targetPrevSyncDone
        // For example, [10-20] merged with [5-12] becomes [5-20] and takes the target's
        // prevSyncDone.
        startSeq = minOf(startSeq, target.startSeq)
        endSeq = maxOf(endSeq, target.endSeq)
        return true
    }

    /**
     * prevSyncDone takes part in equality, so two chunks with the same range but different flags
     * are not equal. hashCode below must stay in step with this.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as MessageChunk
        if (startSeq != other.startSeq) return false
        if (endSeq != other.endSeq) return false
        return prevSyncDone == other.prevSyncDone
    }

    override fun hashCode(): Int {
        var result = startSeq.hashCode()
        result = 31 * result + endSeq.hashCode()
        result = 31 * result + prevSyncDone.hashCode()
        return result
    }

    override fun toString(): String = "MessageChunk(range=[$startSeq-$endSeq], prevSyncDone=$prevSyncDone)"
}
