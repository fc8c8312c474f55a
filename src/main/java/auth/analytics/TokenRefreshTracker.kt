package auth.analytics

/**
 * The holder's tracker is read at each call, so a tracker swapped into the holder is used.
 */
class TokenRefreshTracker(private val tracker: TrackerHolder) : TokenRefreshCallback {
    override fun trackTokenRefresh() {
        tracker.tracker.track(
            "Authentication",
            "Token Refresh",
            "hc-android",
            emptyMap()
        )
    }
}
