// Stand-in for the chat SDK's (not served) channel handler as a collection registers it on the
// channel manager: the channel events it hears (changes, messages, members, metadata, threads,
// reactions, polls; for feed channels the read status) and, through its optional callback, the
// local changes of the messages being sent.
package app.channel2

import app.channel.BaseChannel
import app.channel.ChannelType
import app.channel.FeedChannel
import app.channel.GroupChannel
import app.message.model.BaseMessage
import app.message.model.MessageEvent
import app.message.model.ThreadInfoUpdateEvent
import app.poll2.PollUpdateEvent
import app.poll2.PollVoteEvent
import channel.member.CurrentUser
import channel.member.RestrictedUser

/**
 * Base for the handlers that ChannelManager.addHandler registers under an id. Only
 * onMessageReceived must be overridden; every other event has an empty body, so a subclass
 * overrides just what it needs. The callback may be null: ChannelManager.broadcast skips handlers
 * without one, but handleNewMessage and broadcastEvent still call them.
 */
abstract class GroupChannelHandler(@JvmField val callback: ChannelCallback?) {
    /**
     * ChannelManager.handleNewMessage calls this, then onChannelChanged, on every registered
     * handler for each MESG, FILE, ADMM or BRDM message whose channel is cached. By then the
     * message is already upserted into the local message cache. For a group channel, the channel
     * has also been offered the message as its last one.
     */
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)

    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: MessageEvent) {}
    /**
     * The poll events take a GroupChannel rather than a BaseChannel, so only group channels can be
     * passed to them.
     */
    open fun onPollUpdated(channel: GroupChannel, pollUpdateEvent: PollUpdateEvent) {}
    open fun onPollVoted(channel: GroupChannel, pollVoteEvent: PollVoteEvent) {}

    /**
     * handleNewMessage calls this after onMessageReceived for the same channel.
     */
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ChannelType) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, msgId: Long) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: RestrictedUser) {}
    open fun onUserUnbanned(channel: BaseChannel, user: CurrentUser) {}
    open fun onUserUnmuted(channel: BaseChannel, user: CurrentUser) {}

    open fun onDeliveryStatusUpdated(channel: GroupChannel) {}
    open fun onPinnedMessageUpdated(channel: GroupChannel) {}
    /**
     * This method has an overload for FeedChannel below. Kotlin picks the overload by the
     * argument's static type, so a caller holding a BaseChannel must cast it before calling.
     */
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onUserDeclinedInvitation(channel: GroupChannel, invitee: CurrentUser) {}
    open fun onUserJoined(channel: GroupChannel, user: CurrentUser) {}
    open fun onUserLeft(channel: GroupChannel, user: CurrentUser) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, invitees: List<CurrentUser>) {}
    open fun onChannelHidden(channel: GroupChannel) {}
    /**
     * Unlike the other events, this one takes a list, so one call can report member count changes
     * for several group channels.
     */
    open fun onChannelMemberCountChanged(groupChannels: List<GroupChannel>) {}

    /** A feed channel's read status changed. */
    open fun onReadStatusUpdated(channel: FeedChannel) {}
}
