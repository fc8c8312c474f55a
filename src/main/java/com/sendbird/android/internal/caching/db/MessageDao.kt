// Stand-in for the chat SDK's (not served) message table access (the message cache's DAO), with
// the members the cache's jobs call under the names they use; app.db.message.MessageDaoImpl is it.
package com.sendbird.android.internal.caching.db

import app.channel.BaseChannel
import app.dao.BaseDao
import app.filter2.MessageListParams
import app.message.model.BaseMessage
import app.message.model.SendingStatus
import app.poll2.PollInfo
import app.poll2.PollUpdateEvent
import app.poll2.PollVoteEvent

interface MessageDao : BaseDao {
    /** Stores the message (insert or replace); the row id. */
    fun a(channelUrl: String, message: BaseMessage): Long
    /** The stored messages whose send failed. */
    fun b(): List<BaseMessage>
    /** The stored pending messages, after dropping the invalid ones. */
    fun c(): List<BaseMessage>
    fun clear()
    /** Deletes the channels' messages (of the status, when given): (count, bytes freed). */
    fun d(channelUrls: List<String>, sendingStatus: SendingStatus?): Pair<Int, Long>
    fun deleteAllFailedMessages(channel: BaseChannel): Boolean
    /** Deletes the failed messages given; the request ids deleted. */
    fun deleteFailedMessages(channel: BaseChannel, messages: List<BaseMessage>): List<String>
    /** Compacts the database file. */
    fun f()
    /** Deletes the channel's messages of these ids; how many. */
    fun g(channelUrl: String, messageIds: List<Long>): Int
    fun getCountInChunk(channel: BaseChannel): Int
    /** The channel's stored message of this id. */
    fun h(channelUrl: String, messageId: Long): BaseMessage?
    /** How many messages of the channel (of the status, when given) are stored. */
    fun j(channelUrl: String, sendingStatus: SendingStatus?): Int
    /** Applies the polls' new state to the channel's stored messages. */
    fun k(channelUrl: String, pollInfos: List<PollInfo>)
    fun loadAutoResendRegisteredMessages(): List<BaseMessage>
    fun loadMessages(timestamp: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage>
    /** Deletes the local (unsent) copies of the messages; for each, whether one was deleted. */
    fun m(channelUrl: String, messages: List<BaseMessage>): List<Boolean>
    /** Stores the messages in one transaction; whether it worked. */
    fun n(channelUrl: String, messages: List<BaseMessage>): Boolean
    /** Deletes the channel's messages up to the timestamp; how many. */
    fun p(channelUrl: String, timestamp: Long): Int
    fun updatePollUpdateEventToMessage(channelUrl: String, pollUpdateEvent: PollUpdateEvent)
    fun updatePollVoteEventToMessage(channelUrl: String, pollVoteEvent: PollVoteEvent)
}
