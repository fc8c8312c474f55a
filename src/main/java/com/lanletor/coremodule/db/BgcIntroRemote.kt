package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Remote model for the background check intro screen.
 * Every field has a default value.
 */
@Keep
data class BgcIntroRemote(
    var screen_name: String = "Background Check",
    var title_text: String = "Background Check",
    var description_text: String = "We verify our users to provide a safe and secure community of drivers and owners.\n\nYou'll need to complete this before renting a vehicle. It only takes about 5 minutes.",
    var bold_need_text: String = "What you'll need:",
    var items_needed_text: String = "Driver's License\nSocial Security Number",
    var footer_button_title: String = "Start Background Check",
    var skip_button_title: String = "Complete Later",

    // True while the values are still the built-in defaults
    var _isDefault: Boolean = true
)
