/*
 * Holds the title, field placeholders, error messages and legal text for a confirm-information
 * screen; every property has a default, so building one with no arguments yields the built-in
 * English text.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * short_code_label repeats the phrases held in tos_text and privacy_text, so changing one of those
 * leaves the label's copy unchanged.
 */
@Keep
data class SocialRegisMissingInfoRemote(
    var screen_name : String = "Confirm Information",
    var phone_placeholder: String = "Phone Number",
    var phone_error: String = "Phone number is not valid",
    var email_placeholder: String = "Email Address",
    var email_error: String = "Email Error",
    var zip_code_placeholder: String = "Zip Code",
    var zip_code_error: String = "Zip Code is not Valid",
    var update_user_error: String = "User could not be updated",
    var not_validated_message: String = "Please verify all fields",
    var short_code_label: String = "Sign up to receive promotions and updates. " +
            "Message and data rates may apply. Message frequency varies. " +
            "Text HELP for help. Text STOP to stop. Terms & Conditions and Privacy Policy",
    var tos_text: String = "Terms & Conditions",
    var privacy_text : String = "Privacy Policy",
    var _isDefault : Boolean = true
)
