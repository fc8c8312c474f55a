/*
 * Used as a function on a group channel, it merges the held chunk into the channel's current
 * chunk, and it saves the owner's channel through its data source only when mergeWith reports a
 * merge.
 */
package app.sync

import app.channel.GroupChannel
import app.db.message.MessageChunk
import app.log2.LogTag
import app.log2.Logger2

internal class MergeChunkAction(private val chunk: MessageChunk, private val owner: MessageSync) : (GroupChannel) -> Unit {
    override fun invoke(groupChannel: GroupChannel) {

        Logger2.log(LogTag.MESSAGE_SYNC, "currentChunk: ${groupChannel.currentChunk()}, newMessageChunk: $chunk")
        val mergedChunk = groupChannel.mergeWith(chunk)
        if (mergedChunk) {
            Logger2.log(LogTag.MESSAGE_SYNC, "mergedChunk: ${groupChannel.currentChunk()}")
            owner.context.dataSource.upsertChannel(owner.channel)
        }
    }
}
