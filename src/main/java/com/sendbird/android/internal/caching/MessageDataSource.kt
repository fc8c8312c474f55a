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
}
