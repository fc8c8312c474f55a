/*
 * Holds the text for a rental rating completion screen, with every field defaulted, so a
 * no-argument instance is complete and has _isDefault true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RentalRatingCompletionRemote(
    var screen_name: String = "Rental Rating Complete",
    var title: String = "Thanks for Your Review",
    var description: String = "Your feedback has been submitted. Thank you for helping Rentwise improve the rental experience for all our valued drivers.",
    var footer_button_title: String = "Got It",
    var _isDefault: Boolean = true
)
