/*
 * Holds the splash screen's slogan, button labels and sign-in provider flags, each with a built-in
 * default.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class AuthSplashScreenRemote(
    var screen_name: String = "Splash Page",
    var slogan: String = "Rent a Car, Drive for the Gig Economy",
    var login_text: String = "Login",
    var register_text: String = "Sign Up",

    var shows_google: Boolean = true,
    var shows_uber: Boolean = false,
    var _isDefault: Boolean = true
)
