package com.welvolin.rentals.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Field names come from the SerializedName annotations, so renaming a property is safe but changing an
 * annotation string changes the expected key.
 */
@Keep
data class RatingCategories(
        @SerializedName("screen_name") val screenName: String,
        @SerializedName("rating_title") val ratingTitle: String,
        @SerializedName("rating_headline") val ratingHeadline: String,
        @SerializedName("rating_caption") val ratingCaption: String,
        @SerializedName("rating_items") val ratingItems: ArrayList<RatingItem>,
        @SerializedName("footer_button_title") val footerButtonTitle: String)
