/*
 * Carries button labels and visibility switches for a login options screen; by default Google,
 * Facebook and Apple login all show.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Defaults on every property also give it a no-argument constructor.
 */
@Keep
data class LoginOptionsRemote(
    var screen_name: String = "Login Options",
    var login_google: String = "Continue with Google",
    var login_fb: String = "Continue with Facebook",
    var login_apple: String = "Continue with Apple",
    var login_email: String = "Continue with Email",
    var show_google_login: Boolean = true,
    var show_fb_login: Boolean = true,
    var show_apple_login: Boolean = true,
    var _isDefault: Boolean = true
)
