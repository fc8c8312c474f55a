package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Remote model for the background check SSN screen.
 * Every field has a default value.
 */
@Keep
data class BgcSSNRemote(
    var screen_name: String = "BGC SSN",
    var screen_display_name: String = "Confirm Identity",
    var save_for_later_title: String = "Save for Later",
    var top_note_title: String = "Social Security Number",
    var top_note_description: String = "For authentication purposes, we need your Social Security Number.",
    var text_field_placeholder: String = "SSN",
    var ssn_not_valid: String = "SSN is not valid",
    var bottom_note_title: String = "Need to Know",
    var bottom_note_description: String = "Your personal information is protected with bank level security.",
    var footer_button_title: String = "Finish",
    var should_submit_now: Boolean = false,
    var coupon_code: String = "",

    // True while the values are still the built-in defaults
    var _isDefault: Boolean = true
)
