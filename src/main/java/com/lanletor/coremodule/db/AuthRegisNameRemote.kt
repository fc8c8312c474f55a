package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Remote-config texts of the sign-up name step ("auth_email_register_name"). Every text has a
 * built-in default and _isDefault starts true, so a no-argument instance holds only the defaults.
 */
@Keep
data class AuthRegisNameRemote(
    var screen_name: String = "Your Name",
    var first_name_placeholder: String = "First Name",
    var last_name_placeholder: String = "Last Name",
    var verify_firstname_error: String = "First name is not valid",
    var verify_lastname_error: String = "Last name is not valid",
    var _isDefault: Boolean = true
)
