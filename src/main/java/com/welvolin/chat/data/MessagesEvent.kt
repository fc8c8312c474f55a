/*
 * Pairs a message action with the list of messages it applies to.
 */
package com.welvolin.chat.data

import androidx.annotation.Keep
import com.welvolin.chat.channels.data.HcMessageAction
import app.message.model.BaseMessage

@Keep
data class MessagesEvent (
    val messageEventAction: HcMessageAction,
    val messages: List<BaseMessage>
)
