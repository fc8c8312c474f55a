/*
 * Declares the authentication flow's analytics as one method per event, so callers report screen
 * views, login, sign-up, one-time-code and preference changes without building event names or
 * parameters themselves. Failures carry a method or reason string, and toggles carry their new
 * boolean state.
 */
package com.welvolin.authentication.analytics

interface AuthAnalytics {
    fun screenViewed()
    fun loginFailed(method: String)
    fun loginStarted()
    fun signupStarted()
    fun signupFailed()
    fun userMobileRegistration(screenName: String)
    fun userEmailRegistrationSuccess(screenName: String)
    fun userEmailRegistration(screenName: String)
    fun forgotPasswordClicked()
    fun googleLoginClicked()
    fun socialLoginFailed(method: String)
    fun backPressed()
    fun termsAccepted()
    fun otpRequested()
    fun otpFailed(reason: String)
    fun phoneNumberEntered(screenName: String)
    fun errorShown(fieldName: String)
    fun skipped()
    fun signupCompleted(fields: Map<String, Boolean>)
    fun marketingOptInChanged(enabled: Boolean)
    fun codeResent()
    fun rememberMeChanged(enabled: Boolean)
    fun logoutClicked()
    fun registerClicked()
}
