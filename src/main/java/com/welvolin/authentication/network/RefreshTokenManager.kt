/*
 * Exchanges the stored refresh token for a new access token with a blocking request. On a 200
 * response with a body, it saves the token in the session store and returns it; in every other
 * case it logs and returns null.
 */
package com.welvolin.authentication.network

import android.util.Log
import com.welvolin.analytics.core.HcTracker
import com.welvolin.usermanager.AccessToken
import app.net.util.HttpClientBuilder
import app.driver.SessionStore
import auth.analytics.TokenRefreshCallback
import auth.analytics.TokenRefreshTracker
import auth.analytics.TrackerHolder

class RefreshTokenManager(
    val sessionStore: SessionStore,
    val tracker: HcTracker,
) : TokenRefresher {
    /**
     * The tracker is created lazily on the first refresh that gets past the token check.
     */
    val apiClient =
        lazy<TokenRefreshCallback> {
            TokenRefreshTracker(TrackerHolder(tracker))
        }

    override fun refreshToken(): AccessToken? {
        try {
            // Without a stored access token or its refresh token, it returns null with no tracking
            // and no request.
            val expiredAccessToken = sessionStore.accessToken?.refreshToken ?: return null

            apiClient.value.trackTokenRefresh()
            // A new HTTP client and Retrofit instance are built on every call.
            val api =
                HttpClientBuilder.createRetrofitBuilder(
                    HttpClientBuilder.builder().build()
                ).build()
                    .create(GlobalRefreshTokenApi::class.java)

            // execute() runs the request synchronously on the calling thread.
            val response = api.refreshToken(refreshToken = expiredAccessToken).execute()
            val newAccessToken = response.body()
            // Only status 200 with a parsed body counts as success; for example, a 204 or a 401 is
            // logged and yields null.
            if (response.code() == 200 && newAccessToken != null) {
                sessionStore.setAccessToken(newAccessToken)
                return newAccessToken
            } else {
                Log.e(
                    "RefreshToken",
                    "${response.code()}: refresh toke return error code"
                )
            }
        } catch (e: Exception) {
            // Any exception, such as a network or parsing failure, is logged and the method falls
            // through to return null.
            Log.e("Refresh", e.toString())
        }
        return null
    }
}
