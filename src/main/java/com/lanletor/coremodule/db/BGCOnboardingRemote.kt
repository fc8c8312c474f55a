/*
 * Holds the wording and the skip-button switch for a background-check onboarding screen, with a
 * default for each field, so a no-argument instance is complete.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep data class BGCOnboardingRemote(
    var screen_name: String = "BGC Onboarding",
    var title_string: String = "Background Check",
    var description_string: String = "To provide a safe and secure community we verify all our users.\n\nYou'll need to complete a quick onetime background check before renting a vehicle. This will only take about 5 minutes.\n\nStart Background Check now?",
    var skip_button_title: String = "Complete Later",
    var footer_button_title: String = "Start Background Check",
    var show_skip_button: Boolean = true,
    var _isDefault: Boolean = true
)
