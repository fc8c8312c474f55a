// Stand-in for the chat SDK's (not served) message manager interface; the tree's
// app.db.message.MessageSender implements it.
package com.sendbird.android.internal.message

import app.channel.BaseChannel
import app.filter2.MessageListParams
import app.handler.ErrorListener
import app.handler.FileMessageCallback
import app.message.model.BaseMessage
import app.message.model.FileMessage
import app.message.model.UserMessage
import app.util.LoopBound
import com.sendbird.android.params.UserMessageCreateParams

interface MessageManager {
    /** Sends a new user message; the pending message is returned at once. */
    fun sendUserMessage(channel: BaseChannel, params: UserMessageCreateParams, handler: ErrorListener?): UserMessage

    /** Sends a failed or pending user message again. */
    fun resendUserMessage(channel: BaseChannel, message: UserMessage, handler: ErrorListener?)

    /** Sends a failed or pending file message again. */
    fun resendFileMessage(channel: BaseChannel, message: FileMessage, handler: FileMessageCallback?)

    /**
     * Loads the channel's messages around a message id or timestamp from the server (blocking);
     * with the flag, also whether they continue the cached messages.
     */
    fun d(
        channel: BaseChannel,
        idOrTimestamp: LoopBound<Long, Long>,
        params: MessageListParams,
        sendToServer: Boolean
    ): Pair<List<BaseMessage>, Boolean>
}
