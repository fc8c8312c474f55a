/*
 * Holds the labels and two footer button titles for the animated success screen; every property
 * has built-in default text, so a no-argument instance is already complete.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BgcSuccessAnimatedRemote(
    var screen_name: String = "BGC Animated Success",
    var title_label_text: String = "That was Easy.\nWhat's Next?",
    var description_label_text: String = "Your results will be emailed to you shortly.\n\nStart exploring the marketplace to request your first rental.",
    var caption_label_text: String = "If you don't receive your results by email within 24 hours, please contact Motorly Support.",
    var request_footer_title: String = "Continue",
    var profile_footer_title: String = "Explore Cars",
    var _isDefault: Boolean = true
)
