/*
 * Holds the wording of a terms-update agreement screen in one mutable data class, with a default
 * for every field, so a no-argument instance is already complete.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * The backslashes stop Kotlin string templating, so combined_tos_format literally keeps its
 * ${tos}, ${and} and ${privacy} placeholders; _isDefault starts true.
 */
@Keep data class AuthTOSUpdateRemote(
     var screen_name: String = "TOS Update",
     var welcome_title: String = "Terms Updated!",
     var welcome_sub_title: String = "Welcome Back!\n\nWe have updated our terms since your last visit.",
     var do_you_agree_text: String = "Do you agree to Wheelhub's Updated",
     var tos_title: String = "Terms of Service",
     var privacy_title: String = "Privacy Policy",
     var and_symbol: String = "&",
     var combined_tos_format: String = "\${tos} \${and} \${privacy}?",
     var button_title: String = "I Agree",
    var _isDefault: Boolean = true
)
