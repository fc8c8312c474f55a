/*
 * Holds the text and skip-button switch for a location onboarding screen, with every property
 * preset so a no-argument instance already shows the built-in wording.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * _isDefault starts true and stays so unless a caller assigns it.
 */
@Keep
data class LocationOnboardingRemote(
    var screen_name: String = "Location Onboarding",
    var title_string: String = "Location",
    var description_string: String = "We use your current location to determine cars near you.\n\nBy allowing location use in the background, you consent to collection of location data that aids search and display of nearby cars and expedites potential insurance claims during rentals.\n\nAllow AutoLend to access your location?",
    var skip_button_title: String = "Complete Later",
    var footer_button_title: String = "Continue",
    var show_skip_button: Boolean = false,
    var _isDefault: Boolean = true
)
