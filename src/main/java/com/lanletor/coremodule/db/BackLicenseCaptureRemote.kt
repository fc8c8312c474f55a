/*
 * Holds the wording and timeout for a back-of-license capture screen and its help screen; every
 * field has a default, so a no-argument instance carries built-in values with _isDefault true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BackLicenseCaptureRemote (
    var screen_name: String = "Back License Capture",
    var title_text: String = "Back of License",
    var timeout_in_seconds: Int = 20,
    var footer_button_title: String = "Continue",

    var help_screen_title: String = "Having a hard time\nscanning your license?",
    var help_screen_caption_title: String = "Make sure your license is:",
    var help_screen_caption_text: String = "Well Lit,\nIs against a dark background,\nHas minimal glare",
    var help_screen_footer_button_title: String = "Try Again",

    var _isDefault: Boolean = true
)
