/*
 * Holds the title, message and button text for the forgot-password confirmation screen, with a
 * default for every property.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthForgotPassSuccRemote(
    var screen_name: String = "Forgot Password Sent",
    var title_text: String = "Email Sent",
    var description_text: String = "Please check you rinbox for instructions\nto reset your password",
    var footer_button_title: String = "Back to Login",
    var _isDefault: Boolean = true
)
