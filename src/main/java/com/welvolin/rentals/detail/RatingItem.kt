package com.welvolin.rentals.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The value field is var so a chosen rating can be stored after parsing; it is not checked against
 * maxRating here.
 */
@Keep
data class RatingItem(
        @SerializedName("id") val id: String,
        @SerializedName("title") val title: String,
        @SerializedName("max_rating") val maxRating: Int,
        @SerializedName("value") var value: Int)
