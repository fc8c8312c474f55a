/*
 * HcMessage subtype forwarding id, content and createTime to the parent, plus a state defaulting
 * to SENT.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep
import java.util.Date

@Keep
data class MyMessage(
    override val id : String,
    override val content :String,
    override val createTime : Date,
    val state : MyMessageState = MyMessageState.SENT
) : HcMessage(id, content, createTime)
