/*
 * Holds the labels and numeric settings for a map screen of car offers. Every property has a
 * default, so a no-argument instance is complete, with _isDefault starting true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class and its members.
 */
@Keep
data class ExploreMapRemote(
    var screen_name: String = "Explore Map",
    var search_area_button_title: String = "SEARCH THIS AREA",
    var search_near_me_button_title: String = "Near Me",
    var back_to_list_title: String = "View List",
    var as_low_as_text: String = "As Low As",
    var per_day_text: String = "per Day",
    var grouped_offer_detail_suffix: String = "Offers",
    var loading_title: String = "Loading Cars...",
    var loading_description: String = "We are currently getting the offers near you.",
    var empty_title: String = "No Cars Found",
    var empty_description: String = "We could not find any cars in this area",


    var page_size: Int = 35,
    var default_miles_radius: Int = 25,
    var _isDefault: Boolean = true
)
