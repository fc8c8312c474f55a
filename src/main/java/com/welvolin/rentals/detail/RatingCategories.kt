/*
 * Gson model for one rating screen: its texts, footer button title and list of RatingItem entries.
 */
package com.welvolin.rentals.detail

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RatingCategories(
        @c_2("screen_name") val screenName: String,
        @c_2("rating_title") val ratingTitle: String,
        @c_2("rating_headline") val ratingHeadline: String,
        @c_2("rating_caption") val ratingCaption: String,
        @c_2("rating_items") val ratingItems: ArrayList<RatingItem>,
        @c_2("footer_button_title") val footerButtonTitle: String)
