/*
 * Holds the alerts screen text: an empty-state title and description and a delete label, each with
 * a default, plus a flag that starts as true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class NotificationsParentRemote(
    var screen_name: String = "Alerts",
    var zero_state_title : String = "All Clear!",
    var zero_state_description : String = "You are all up-to-date on messages from Motorlane! Check back later to see what's new!",
    var delete_action_title : String = "Delete",
    var _isDefault: Boolean = true
)
