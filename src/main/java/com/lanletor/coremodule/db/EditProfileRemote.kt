/*
 * Holds the labels, placeholder texts and two edit-enable flags for a profile edit screen; every
 * property has a default, so a no-argument instance is complete, with _isDefault set to true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class EditProfileRemote(
    var screen_name: String = "Public Profile",
    var email_title: String = "Email",
    var no_email_text: String = "Add Email",
    var phone_title: String = "Phone",
    var no_phone_text: String = "Add Phone",
    var about_me_title: String = "About Me",
    var about_me_empty_text: String = "Tell us about yourself! Owners are much more likely to approve rental requests when they know more about you!",
    var about_me_expand_title: String = "Expand",
    var about_me_collapse_title: String = "Collapse",
    var update_about_me_title: String = "Update About Me",
    var member_since_text: String = "Member Since: \$(Date)",
    var edit_email_enabled: Boolean = false,
    var edit_phone_enabled: Boolean = false,
    var _isDefault: Boolean = true
)
