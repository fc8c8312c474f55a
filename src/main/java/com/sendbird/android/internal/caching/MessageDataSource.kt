// Stand-in for the chat SDK's (not served) message cache interface (pending, failed and stored
// messages); the tree's app.messagecache.CachedMessageDataSource implements it.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel
import app.filter2.MessageListParams
import app.message.model.BaseMessage
import app.messagecache.MessageUpsertResult

interface MessageDataSource {
    /** Puts the stored pending and failed messages in memory. */
    fun loadAllLocalMessages()

    /** The messages waiting to be sent again. */
    fun loadAllPendingMessages(): List<BaseMessage>

    /** Marks [autoResendMessages] cancelled in the cache; what changed is returned. */
    fun cancelAutoResendMessages(autoResendMessages: List<BaseMessage>): List<MessageUpsertResult>

    fun clearMemoryCache()

    /** The stored messages of the channel around [ts] that the params select (MessageRepository). */
    fun loadMessages(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage>

    /** Saves the messages; whether any was stored, and what changed (MessageRepository). */
    fun upsertMessages(channel: BaseChannel, messages: List<BaseMessage>): Pair<Boolean, List<MessageUpsertResult>>

    fun clearDb(): Boolean

    /** Recomputes the stored size and trims the oldest messages past the cache's maximum. */
    fun refreshDbSize(): Boolean

    /** Saves the messages and tells the channel handlers (collections) what changed. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<MessageUpsertResult>

    fun deleteLocalMessage(message: BaseMessage)

    /** The stored message of the channel with this id, or null. */
    fun loadMessage(channelUrl: String, messageId: Long): BaseMessage?

    /** Removes the channel's stored messages with these ids; how many went. */
    fun deleteMessagesByIds(channelUrl: String, messageIds: List<Long>): Int

    /** Writes the updated polls onto the channel's stored messages that carry them. */
    fun updateMessagesWithPolls(channelUrl: String, polls: List<app.poll2.PollInfo>)

    /** The channel's messages waiting to be sent. */
    fun loadPendingMessages(channel: BaseChannel): List<BaseMessage>

    /** The channel's messages whose send failed. */
    fun loadFailedMessages(channel: BaseChannel): List<BaseMessage>

    /** The pending message of the request id in the channel, if any. */
    fun getPendingMessage(channelUrl: String, requestId: String): BaseMessage?

    fun deleteAllFailedMessages(channel: BaseChannel)

    /** Deletes the given failed messages; the request ids deleted. */
    fun deleteFailedMessages(channel: BaseChannel, failedMessages: List<BaseMessage>): List<String>

    /** How many stored messages the channel's synced chunk holds. */
    fun getCountInChunk(channel: BaseChannel): Int

    /** How many messages of the channel (of the status, when given) are stored. */
    fun getMessageCount(channelUrl: String, sendingStatus: app.message.model.SendingStatus?): Int

    /** Deletes the channels' messages (of the status, when given): (count, bytes freed). */
    fun deleteMessagesOfChannels(channelUrls: List<String>, sendingStatus: app.message.model.SendingStatus?): Pair<Int, Long>

    /** Deletes the channel's messages up to the timestamp; how many. */
    fun deleteMessagesBefore(channelUrl: String, timestamp: Long): Int

    fun loadAutoResendRegisteredMessages(): List<BaseMessage>

    fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: app.poll2.PollUpdateEvent)

    fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: app.poll2.PollVoteEvent)

    /** Applies a reaction change to the stored message; the message when it changed. */
    fun updateReaction(channelUrl: String, event: app.message.model.MessageEvent): BaseMessage?

    /** Applies a thread info change to the stored parent message; the message when it changed. */
    fun updateThreadInfo(channelUrl: String, event: app.message.model.ThreadInfoUpdateEvent): BaseMessage?
}
