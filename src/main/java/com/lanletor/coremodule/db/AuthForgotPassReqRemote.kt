/*
 * Holds the texts for a screen that asks for an email to reset a password, including its field and
 * server error messages, each with a default.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthForgotPassReqRemote(
    // Screen Name
    var screen_name: String = "Forgot Password",

    var note_header: String = "What's your email?",

    var note_description: String = "Please enter your email address. We will send you an email to reset your password.",

    var email_placeholder: String = "Email Address",

    var email_error_text: String = "Email is not valid",

    var default_server_error: String = "Could not send email.",

    // Default
    var _isDefault: Boolean = true

)
