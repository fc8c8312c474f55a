/*
 * Holds the text and settings for a rental review screen. Every field has a default, so a
 * no-argument instance carries complete content with _isDefault set to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * The backslash keeps \${star_count} and \${owner_name} as literal placeholder text instead of
 * Kotlin templates, and the default rating_items list is built anew per instance.
 */
@Keep
data class RentalRatingCateRemote(
    var screen_name: String = "Rental Review",
    var rating_title: String = "You gave your rental \${star_count} star",
    var rating_headline: String = "Got a Minute to Tell Us More About \nYour Rental Experience?",
    var rating_headline_owner: String = "Rate Your Rental Experience with \${owner_name}",
    var rating_caption: String = "Rentwise values the opinions of our Renters.\nYour feedback is appreciated.",
    var overall_rating_max_star_count: Int = 4,
    var rating_items: ArrayList<RatingItem> = arrayListOf(
        RatingItem("car-condition", "Car Condition", 4),
        RatingItem("owner-communication", "Owner Communication", 4),
        RatingItem("pick-up-experience", "Pick Up Experience", 4),
        RatingItem("drop-off-experience", "Drop Off Experience", 4),
        RatingItem("rent-again", "Will You Rent with Rentwise Again?", 2),
        RatingItem("income-goals", "Did you Meet your Income Goals?", 2),
    ),
    var footer_button_title: String = "Submit Review",
    var yes_text: String = "Yes",
    var no_text: String = "No",

    var _isDefault: Boolean = true
)
