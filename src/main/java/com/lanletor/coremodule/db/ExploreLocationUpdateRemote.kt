/*
 * Holds the labels, hints and empty-state messages for a location search screen as mutable
 * properties, each defaulting to English text, so a no-argument instance is fully filled in and
 * has _isDefault set to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming this class, so its snake_case property names
 * stay as written for anything that reads them by name.
 */
@Keep
data class ExploreLocationUpdateRemote(
    var screen_name: String = "Location",
    var location_header: String = "Location Search",
    var location_description: String = "Enter the City, State, or Zip Code of the address you wish to search.",
    var location_placeholder: String = "Enter Location ...",
    var nearby_button_title: String = "Use My Location",
    var location_apply_button_text: String = "Apply",
    var no_changes_made_text: String = "No Changes have been made",
    var my_location_text: String = "My Current Location",
    var no_locations_found: String = "No Locations Found",
    var default_location_title: String = "Enter a valid location",
    var default_location_description: String = "Locations will appear here as you type a valid location.",
    var _isDefault: Boolean = true
)
