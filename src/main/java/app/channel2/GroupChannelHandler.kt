// Stand-in for the chat SDK's (not served) group channel handler as a collection registers it: the
// channel events it hears (threads, reactions, polls, new messages) and, through its callback,
// channel changes and the local message changes of sends.
package app.channel2

import app.channel.BaseChannel
import app.channel.GroupChannel
import app.message.model.BaseMessage
import app.message.model.MessageEvent
import app.message.model.ThreadInfoUpdateEvent
import app.poll2.PollUpdateEvent
import app.poll2.PollVoteEvent

abstract class GroupChannelHandler(@JvmField val callback: ChannelCallback) {
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: MessageEvent) {}
    open fun onPollUpdated(channel: GroupChannel, pollUpdateEvent: PollUpdateEvent) {}
    open fun onPollVoted(channel: GroupChannel, pollVoteEvent: PollVoteEvent) {}
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
}
