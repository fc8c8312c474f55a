/*
 * Pairs one HcMessageAction with the list of messages it applies to.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep

@Keep
data class HcMessagesEvent(val action: HcMessageAction, val messages: List<HcMessage>)
