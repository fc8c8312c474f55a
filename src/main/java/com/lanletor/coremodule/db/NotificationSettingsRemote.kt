/*
 * Holds the text for a notification settings screen. Every field has a built-in default, and the
 * flag starts as true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops code shrinking from removing or renaming these snake_case properties.
 */
@Keep
data class NotificationSettingsRemote(
    var screen_name: String = "Notification Settings",
    var master_switch_title : String = "Push Notifications",
    var master_switch_description : String = "Tap to toggle all notification settings",
    var chat_title : String = "Messages",
    var chat_subtitle : String = "Push Notifications",
    var chat_body : String = "Receive messages from Car Owners, directly in the app.",
    var _isDefault: Boolean = true
)
