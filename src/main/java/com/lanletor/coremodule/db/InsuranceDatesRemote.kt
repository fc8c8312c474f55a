/*
 * Groups the texts and switches for a date and insurance selection screen, each with a built-in
 * default value. A checkbox flag starts false, and the trailing flag starts true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class InsuranceDatesRemote(
    var screen_name: String = "Select Dates",
    var date_header: String = "Dates",
    var insurance_header: String = "Insurance",
    var insurance_detail: String = "Details",
    var certification_text: String = "I certify that I am a registered ride-share or delivery driver, and that I am renting a vehicle to drive for work.",
    var footer_button_text: String = "Continue to Payment",
    var per_day_string: String = "/ Day",
    var insurance_article_id: String = "115004984007",
    var should_show_checkbox: Boolean = false,
    var validation_error_text: String = "Please confirm the above agreement",
    var _isDefault: Boolean = true,
)
