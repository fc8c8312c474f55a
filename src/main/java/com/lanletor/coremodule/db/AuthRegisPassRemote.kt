package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Remote-config texts of the sign-up password step ("auth_email_register_password"). Every text
 * has a built-in default and _isDefault starts true, so a no-argument instance holds only the
 * defaults.
 */
@Keep
data class AuthRegisPassRemote(
    var screen_name: String = "Create Password",
    var password_placeholder: String = "Password",
    var verify_password_placeholder: String = "Confirm Password",
    var password_requirements_instructions_bold: String = "At least 8 characters, with a letter and a number",
    var verify_password_error: String = "Passwords do not match",
    var _isDefault: Boolean = true
)
