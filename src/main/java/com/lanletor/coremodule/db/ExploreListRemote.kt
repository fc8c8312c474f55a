/*
 * Holds a set of text labels and two Int settings, index_page_size (25) and newly_created_days
 * (30), each with a default value, so a no-argument instance is fully filled. Every property is a
 * mutable var, so any instance can be changed field by field after it is built.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class ExploreListRemote (
    var screen_name: String = "Explore",
    var location_header_default_text: String = "Updating Location ...",
    var location_header_disabled_text: String = "Location Disabled",
    var filters_button_title: String = "Filters",
    var map_button_title: String = "Map",
    var index_page_size: Int = 25,
    var close_distance_default_text: String = "Nearby",
    var per_day_text: String = "Day",
    var miles_away_text: String = "Mi. Away",
    var miles_per_day_text: String = "Mi. / Day",
    var cancelled_location: String = "Cancelled Search for Location",
    var no_location_found: String = "No Location Found",
    var zero_state_title: String = "No Available Cars",
    var zero_state_description: String = "Consider searching another location or updating your filters.",
    var refresh_list_text: String = "Refreshing List",
    var update_alert_title: String = "New Version Available",
    var update_alert_text: String = "Please update to the latest version of the Drivora app",
    var update_alert_button_title: String = "Update Now",
    var gig_connect_subtitle: String = "GET STARTED",
    var gig_connect_title: String = "Gig Connect",
    var gig_connect_body: String = "Improve your Drivora Profile by linking your Rideshare and Delivery accounts.",
    var gig_connect_button_title: String = "START",
    var newly_created_days: Int = 30,
    var newly_created_title: String = "Newly Listed",
    var _isDefault: Boolean = true
)
