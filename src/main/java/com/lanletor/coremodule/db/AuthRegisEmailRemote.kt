/*
 * Carries the placeholders, error messages and consent notice for the account-info sign-up
 * screen's email, phone and zip code fields. Every property has a default, so a no-argument
 * instance holds the full default text. The default short_code_label ends with the exact tos_text
 * and privacy_text strings.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthRegisEmailRemote(
    var screen_name: String = "Account Info",
    var email_placeholder: String = "Email",
    var email_field_error: String = "Email not Valid",
    var phone_placeholder: String = "Phone Number",
    var phone_field_error: String = "Phone number is not valid",
    var zip_code_placeholder: String = "Zip Code",
    var zip_code_field_error: String = "Zip Code is Not Valid",
    var fields_not_valid_error: String = "Fields not verified",
    var short_code_label: String = "Sign up to receive promotions and updates. Message and data rates may apply. Message frequency varies. Text HELP for help. Text STOP to stop. Terms & Conditions and Privacy Policy",
    var tos_text: String = "Terms & Conditions",
    var privacy_text: String = "Privacy Policy",
    var _isDefault: Boolean = true
)
