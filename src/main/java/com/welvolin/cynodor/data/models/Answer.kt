/*
 * Pairs a des text with a selection flag that starts false.
 */
package com.welvolin.cynodor.data.models

import androidx.annotation.Keep

@Keep
data class Answer(
    val des: String,
    val isSelected: Boolean = false
)
