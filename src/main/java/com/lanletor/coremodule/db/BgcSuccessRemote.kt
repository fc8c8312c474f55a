/*
 * Carries the title, description, caption and footer button text for the success screen, with
 * built-in defaults and _isDefault starting true until a caller changes it.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BgcSuccessRemote(
    var screen_name: String = "BGC Success",
    var title_text: String = "Right On!",
    var description_text: String = "You've submitted your background check and are on your way to financial freedom!",
    var caption_text: String = "Background Check may take up to 24 hours to process. You will receive an email confirmation with results shortly. In the meantime, you can start requesting rentals.",
    var footer_button_title: String = "Continue",
    var _isDefault: Boolean = true
)
