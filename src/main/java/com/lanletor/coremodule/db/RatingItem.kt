/*
 * Immutable rating entry made of an id, a title and a maximum rating.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RatingItem(
    val id: String,
    val title: String,
    val max_rating: Int
)
