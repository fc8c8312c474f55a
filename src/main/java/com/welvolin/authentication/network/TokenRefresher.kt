package com.welvolin.authentication.network

import com.welvolin.usermanager.AccessToken

/**
 * Gets a new access token for the signed-in user; null when there is none to refresh or the
 * refresh fails.
 */
interface TokenRefresher {
    fun refreshToken(): AccessToken?
}
