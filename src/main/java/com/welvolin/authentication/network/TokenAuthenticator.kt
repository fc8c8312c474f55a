package com.welvolin.authentication.network

import app.driver.SessionStore
import okhttp3.Authenticator
import okhttp3.Request
import okhttp3.Response
import okhttp3.Route

/**
 * OkHttp calls this on a 401: it refreshes the access token once and repeats the request with the
 * new ID token; a request that already failed after a refresh, or a failed refresh, gives up.
 */
class TokenAuthenticator(
    private val sessionStore: SessionStore,
    private val tokenRefresher: TokenRefresher
) : Authenticator {

    override fun authenticate(route: Route?, response: Response): Request? {
        if (response.priorResponse != null) return null
        val idToken = tokenRefresher.refreshToken()?.idToken ?: return null
        return response.request.newBuilder()
            .header("Authorization", "Bearer $idToken")
            .build()
    }
}
