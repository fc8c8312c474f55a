/*
 * Holds the rentals screen title and its three tab titles, all with defaults, and `_isDefault`
 * starts true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class RentalParentRemote(
    var parent_screen_name: String = "Rentals",
    var current_tab_bar_title: String = "Current",
    var pending_tab_bar_title: String = "Pending",
    var past_tab_bar_title: String = "Past",
    var _isDefault: Boolean = true
)
