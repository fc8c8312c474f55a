/*
 * Holds the texts and the 20-second timeout for the front license capture screen; every field has
 * a default, so the class can be built with no arguments.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * The help strings use \n to break lines, and _isDefault stays true unless a caller sets it.
 */
@Keep
data class FrontLicenseCaptureRemote(
    var screen_name: String = "Front License Capture",
    var timeout_in_seconds: Int = 20,
    var footer_button_title: String = "Continue",
    var title_label_text: String = "Front of License",
    var help_title: String = "Having a hard time\nscanning your license?",
    var help_caption_title: String = "Make sure your license is:",
    var help_caption_text: String = "Well Lit,\nIs against a dark background,\nHas minimal glare",
    var help_footer_button_title: String = "Try Again",
    var _isDefault: Boolean = true
)
