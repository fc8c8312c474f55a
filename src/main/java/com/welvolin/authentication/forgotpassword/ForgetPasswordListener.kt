package com.welvolin.authentication.forgotpassword

/** Implemented by the host of ForgotPasswordFragment: the reset was requested, show the next step. */
interface ForgetPasswordListener {
    fun navigateToOtpScreen()
}
