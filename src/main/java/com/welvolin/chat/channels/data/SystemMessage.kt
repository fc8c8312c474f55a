/*
 * HcMessage subtype with no extra fields; it only forwards id, content and createTime.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep
import java.util.Date

@Keep
data class SystemMessage(
    override val id : String,
    override val content :String,
    override val createTime : Date
) : HcMessage(id, content, createTime)
