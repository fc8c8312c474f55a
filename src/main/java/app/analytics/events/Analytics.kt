package app.analytics.events

/**
 * Profile and support events, sent by [SupportTracker]: help and support chat, profile start,
 * notification switches, about-me and phone edits.
 */
interface Analytics {
    fun trackSupportChatOpened(enabled: Boolean)
    fun trackProfileStarted()
    fun trackAllNotificationsOn()
    fun trackAllNotificationsOff()
    fun trackChatNotificationsOn()
    fun trackChatNotificationsOff()
    fun trackAboutMeSubmitted()
    fun trackAboutMeClicked()
    fun trackGeneralHelpOpened()
    fun trackPhoneUpdateClicked()
    fun clearUserId()

    /** The profile detail's phone row. */
    fun onEditPhone() = trackPhoneUpdateClicked()

    /** The profile detail's about-me title. */
    fun onEditTitle() = trackAboutMeClicked()

    /** Sign-out forgets the tracked user. */
    fun trackLogout() = clearUserId()
}
