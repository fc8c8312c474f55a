/*
 * Immutable channel summary; as a data class, equals, hashCode and copy cover all seven
 * properties.
 */
package com.welvolin.chat.channels.data

import androidx.annotation.Keep
import navigation.UtilityBase
import java.util.Date

@Keep
data class HcChannel(
    val id: String,
    val imageUrl: UtilityBase,
    val date: Date,
    val title: String,
    val des: String,
    val numOfNewMessage: Int,
    val otherMemberId: String
)
