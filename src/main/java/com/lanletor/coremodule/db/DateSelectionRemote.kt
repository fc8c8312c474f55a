/*
 * Holds the texts and day limits of a date-range screen, each with a default.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class DateSelectionRemote(
    var screen_name: String = "Rental Period",
    var check_in_title: String = "Check In",
    var check_out_title: String = "Check Out",
    var minimum_rentals_text: String = "Minimum 2 Day Rentals. \nDiscount Shows at Check Out.",
    var deals_view_title: String = "Available Offers",
    var deals_view_button_title: String = "Apply",
    var footer_button_title: String = "Apply Dates",

    var min_number_of_days: Int = 2,
    var max_days_in_future: Int = 180,
    var _isDefault: Boolean = true
)
