package app.ownerprofile

import navigation.NavSource

/** The owner profile screen's analytics: a profile view, with the screen it was opened from. */
interface AnalyticsTracker {
    fun trackOwnerView(ownerId: String, origin: NavSource)
}
