/*
 * Groups the texts of a location history screen, each with a built-in default, plus a flag that
 * starts true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Both count texts hold a literal $(num) placeholder. In Kotlin, $ followed by ( starts no string
 * template, so nothing is filled in here.
 */
@Keep
data class LocationHistRemote(
    var screen_name: String = "Location History",
    var note_title: String = "Previous Locations",
    var note_description: String = "The locations shown here have been submitted to our system securely.\n\nYour location history is used to help our claim agents understand what happened in a collision, should one occur.\n\nAll location information sent is subject to our Terms of Service and Privacy Policy. You can disable this feature by changing your location services permissions in your settings app.",
    var minimap_title: String = "Mapped Locations",
    var single_location_text: String = "$(num) Location",
    var plural_location_text: String = "$(num) Locations",
    var empty_data_text: String = "No Data Collected",
    var _isDefault: Boolean = true,
)
