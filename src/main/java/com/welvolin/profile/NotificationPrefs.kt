package com.welvolin.profile

/**
 * The profile tab's navigation (ProfileNavigatorImpl): its screens, the settings and notification
 * screens, the document screens (AppNavigator.openResultScreen 20-23), phone verification and the
 * help, support and legal pages.
 */
interface NotificationPrefs {
    fun showProfileDetail()

    fun showUpdateAbout()

    fun showSettings()

    fun showNotificationSettings()

    fun showUpdatePhone()

    fun openNotificationChannelSettings(channelId: String)

    fun openAppNotificationSettings()

    fun closeProfile()

    fun openProfileScreen()

    fun openHelpScreen()

    fun openEnvironmentScreen(name: String, icon: String, env: String)

    fun openAboutScreen()

    fun openScreen21()

    fun openSecurityScreen()

    fun openScreen20()

    fun openBillingScreen()

    fun openBack()

    fun openScreen22()

    fun openDeleteAccount()

    fun openScreen23()

    fun openBgcCheck()

    fun startPhoneVerification(requestCode: Int, phoneNumber: String, peniDbId: Int)

    fun openPrivacyScreen()

    fun openTermsScreen()

    fun openLegalScreen()

    fun openContactScreen()

    /** The background check of a rejected or unresponsive driver (its re-check screen). */
    fun openBackgroundCheckRejected()

    /** The settings' "Location History" row: the locations the app has kept (AppNavigator.openSupport opens LocationHistoryActivity). */
    fun openLocationReview()

    /** Sign-out: back to the sign-in screen. */
    fun openLogin() = closeProfile()

    /** The bug report. */
    fun openReportBug() = openBack()
}
