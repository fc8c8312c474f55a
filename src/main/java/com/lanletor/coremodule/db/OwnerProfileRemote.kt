/*
 * Holds the text labels and one day threshold for an owner profile screen as mutable properties.
 * Every property has a default, so an instance built with no arguments carries the built-in
 * English text and has _isDefault set to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops the code shrinker from removing or renaming this class and its members. In
 * plural_rating_text, ${'$'} produces a literal dollar sign, so the default value is "($(count)
 * Ratings)".
 */
@Keep
data class OwnerProfileRemote(
    var screen_name: String = "Owner Profile",
    var note_header: String = "About Me",
    var note_description: String = "This owner has not yet added additional notes. Start a conversation with them to learn more!",
    var note_expand_title: String = "Read More",
    var note_minimize_title: String = "Show Less",
    var zero_state_title: String = "Something went wrong",
    var zero_state_description: String = "Looks like something went wrong on our end. Please try again later",
    var no_ratings_text: String = "No ratings yet",
    var singular_rating_text: String = "(1 Rating)",
    var plural_rating_text: String = "(${'$'}(count) Ratings)",
    var owner_created_title: String = "Member Since:",
    var owner_created_date_empty: String = "---",
    var completed_rentals_title: String = "Completed Rentals",
    var completed_rentals_text_empty: String = "---",
    var listings_title: String = "Listings",
    var last_online_title: String = "Last Online",
    var owner_online_now_text: String = "Online Now!",
    var owner_churn_days: Int = 14,
    var owner_churned_text: String = "Over 2 weeks ago",
    var sort_listings_title: String = "Sort Listings",
    var sort_price_asc: String = "Price: Low to High",
    var sort_price_desc: String = "Price: High to Low",
    var sort_created_desc: String = "Recently Created",
    var _isDefault: Boolean = true
)
