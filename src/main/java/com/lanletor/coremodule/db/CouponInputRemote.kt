/*
 * Holds the texts of a code-entry screen, each with a built-in default, plus a flag that starts
 * true.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class CouponInputRemote(
    var screen_name: String = "Promotions",
    var placeholder: String = "Promo Code",
    var note_title: String = "Redeem a Code",
    var note_description: String = "Enter the code you were provided below.",
    var footer_button_title: String = "Apply",

    var _isDefault: Boolean = true
)
