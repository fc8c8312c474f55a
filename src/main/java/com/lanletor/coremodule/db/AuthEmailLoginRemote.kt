package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthEmailLoginRemote(
    // Screen Name
    var screen_name: String = "Profile Image",

    // Text Field 1 error
    var email_not_valid_error: String = "Email not valid",

    // Text Field 2 error
    var password_not_valid_error: String = "Password does not meet the minimum requirements",

    // Text Field 1 placeholder
    var email_placeholder: String = "Email",

    // Text Field 2 placeholder
    var password_placeholder: String = "Password",

    // Generic error
    var generic_error: String = "Please fix errors before moving on",

    // forgot password
    var forgot_password_title: String = "Forgot Password?",


    // Default
    var _isDefault: Boolean = true

)
