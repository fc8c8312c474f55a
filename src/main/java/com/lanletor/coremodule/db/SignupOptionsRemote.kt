/*
 * Holds the labels and on/off switches for a signup options screen, each with a default value.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class SignupOptionsRemote(
    var screen_name : String = "Signup Options",
    var signup_google: String = "Continue with Google",
    var signup_fb: String = "Continue with Facebook",
    var signup_apple: String = "Continue with Apple",
    var signup_email: String = "Continue with Email",
    var show_google_signup : Boolean = true,
    var show_fb_signup : Boolean = false,
    var show_apple_signup : Boolean = true,
    var _isDefault : Boolean = true
)
