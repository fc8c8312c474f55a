/*
 * Merges the chunks of a members sync request into a group channel, bottom side first and then top
 * side. It upserts the runner's channel into the channel cache only if at least one merge
 * succeeded. When local caching is off or the channel is not accessible, nothing is merged.
 */
package app.db.message

import app.channel.ChannelTimestampComparator
import app.channel.ChannelUnreadComparator
import app.channel.GroupChannel
import app.log2.Logger2
import app.sync.MembersSyncTrigger
import app.sync.SyncRequest

/**
 * Upserts the channel into the local data source when local caching is enabled and
 * [GroupChannel.mergeWith] takes in a chunk lying beyond the channel's current message chunk.
 */
class ChunkCacheUpdater(
    private val chunkState: SyncRequest,
    private val cacheContext: MessageSyncRunner,
) : (GroupChannel) -> Unit {
    override operator fun invoke(groupChannel: GroupChannel) {
        // Throws ClassCastException unless the request is a MembersSyncTrigger.
        val chunks = (chunkState as MembersSyncTrigger).members
        Logger2.log("useLocalCaching: ${groupChannel.context.useLocalCaching}, isMessageCacheSupported: ${groupChannel.isAccessible}, chunkList : $chunks")
        val shouldUpsert = if (!groupChannel.context.useLocalCaching || !groupChannel.isAccessible) {
            false
        } else {
            // With no current chunk, the bounds are MAX_VALUE and 0, so nearly every chunk
            // qualifies. With [100-200], chunk [50-300] enters both lists and is merged twice.
            val startSeq = groupChannel.messageChunk?.startSeq ?: Long.MAX_VALUE
            val endSeq = groupChannel.messageChunk?.endSeq ?: 0L
            val top = chunks.filter { it.startSeq < startSeq }.sortedWith(ChannelTimestampComparator())
            val bottom = chunks.filter { it.endSeq > endSeq }.sortedWith(ChannelUnreadComparator())
            // count calls mergeWith on every element and does not stop at the first success.
            val mergedBottom = bottom.count { groupChannel.mergeWith(it) }
            val mergedTop = top.count { groupChannel.mergeWith(it) }
            if (mergedBottom > 0 || mergedTop > 0
            ) {
                true
            } else {
                false
            }
        }
        if (shouldUpsert) {
            cacheContext.channelManager.channelCache.upsertChannel(cacheContext.channel)
        }
    }
}
