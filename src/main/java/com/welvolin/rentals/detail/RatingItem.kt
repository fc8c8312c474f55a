/*
 * One rateable item read by Gson; value is mutable, so a chosen rating can be stored in place.
 */
package com.welvolin.rentals.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RatingItem(
        @c_2("id") val id: String,
        @c_2("title") val title: String,
        @c_2("max_rating") val maxRating: Int,
        @c_2("value") var value: Int)
