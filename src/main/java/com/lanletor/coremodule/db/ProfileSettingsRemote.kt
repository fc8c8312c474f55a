/*
 * Holds the settings screen's label texts, each with an English default, and a flag that defaults
 * to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * In app_version the dollar sign is escaped, so the default is the literal text ${version}, not an
 * interpolated value.
 */
@Keep
data class ProfileSettingsRemote(
    var screen_name: String = "Settings",
    var notification_settings: String = "Notifications",
    var payment_settings: String = "Payment Method",
    var tos_settings: String = "Terms of Service",
    var privacy_settings: String = "Privacy Policy",
    var report_bug: String = "Report an App Bug",
    var contact_support: String = "Contact Support",
    var location_review: String = "Location History",
    var app_version: String = "App Version \${version}",
    var _isDefault: Boolean = true
)
