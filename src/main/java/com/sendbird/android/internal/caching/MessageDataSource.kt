// Stand-in for the chat SDK's (not served) message cache interface (pending, failed and stored
// messages); the tree's app.messagecache.CachedMessageDataSource implements it.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel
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

    fun clearDb(): Boolean

    /** Recomputes the stored size and trims the oldest messages past the cache's maximum. */
    fun refreshDbSize(): Boolean

    /** Saves the messages and tells the channel handlers (collections) what changed. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<MessageUpsertResult>

    fun deleteLocalMessage(message: BaseMessage)
}
