package auth.analytics

/**
 * Told each time the app exchanges its refresh token for a new access token.
 */
interface TokenRefreshCallback {
    fun trackTokenRefresh()
}
