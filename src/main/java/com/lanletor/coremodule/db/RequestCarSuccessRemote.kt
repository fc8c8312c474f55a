/*
 * Holds the strings of a request-success screen, each with a fallback default value.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RequestCarSuccessRemote (
    var screen_name: String = "Request Success",
    var title: String = "Woohoo!",
    var requested_prefix: String = "You've Requested to Rent",
    var whats_next: String = "What's Next?",
    var rental_state_title: String = "Review Rental Status",
    var similar_cars_title: String = "Similar Rentals",
    var _isDefault: Boolean = true
)
