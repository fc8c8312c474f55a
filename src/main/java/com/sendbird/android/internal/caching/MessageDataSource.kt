// Stand-in for the chat SDK's (not served) message cache interface: the local messages of the
// channels (pending, failed and sent), which the channel manager holds and collections hear of.
package com.sendbird.android.internal.caching

import app.channel.BaseChannel
import app.message.model.BaseMessage
import app.messagecache.MessageUpsertResult

interface MessageDataSource {
    /** Saves the messages and tells the channel handlers (collections) what changed. */
    fun upsertMessagesAndNotify(channel: BaseChannel, messages: List<BaseMessage>): List<MessageUpsertResult>

    fun loadAllPendingMessages(): List<BaseMessage>

    fun cancelAutoResendMessages(autoResendMessages: List<BaseMessage>): List<MessageUpsertResult>

    fun deleteLocalMessage(message: BaseMessage)
}
