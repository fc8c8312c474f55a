/*
 * HcMessage subtype that forwards id, content and createTime to the parent and adds owner id, name
 * and image.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep
import java.util.Date

@Keep
data class OtherMessage(
    override val id : String,
    override val content :String,
    override val createTime : Date,
    val ownerId : String,
    val ownerName : String,
    val ownerImg : String
) : HcMessage(id, content, createTime)
