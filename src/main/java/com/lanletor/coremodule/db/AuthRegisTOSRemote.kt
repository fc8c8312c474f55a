/*
 * Holds the texts of the terms-of-service acceptance screen in a mutable data class, with a
 * built-in default for each field.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthRegisTOSRemote(
    var screen_name: String = "TOS Accept",
    var welcome_title: String = "Welcome!",
    var welcome_sub_title: String = "We're happy you joined!\nLet's get started!",
    var do_you_agree_text: String = "Do you agree with Brightlane's",
    var tos_title: String = "Terms of Service",
    var privacy_title: String = "Privacy Policy",
    var and_symbol: String = "and",
    var combined_tos_format: String = "\${tos} \${and} \${privacy}?",
    var button_title: String = "I Agree",
    var _isDefault: Boolean = true
)
