/*
 * Finds the channel for ref.targetId in a group channel and returns ref.applyFrom on it, or null
 * if there is none.
 */
package app.message.model

import app.channel.GroupChannel
import channel.member.ChannelRef

class MemberFlagUpdater(private val ref: ChannelRef) : (GroupChannel) -> Boolean? {
    override operator fun invoke(groupChannel: GroupChannel): Boolean? = groupChannel.getChannel(ref.targetId)?.let { ref.applyFrom(it) }
}
