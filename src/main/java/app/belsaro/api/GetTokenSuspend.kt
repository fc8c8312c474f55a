/*
 * Sends the user action to appService and returns its response after storing it in authResponse;
 * the user token and id are then passed on to analytics, config and the result listener.
 */
package app.belsaro.api

import model.AuthResponse
import com.belsaro.analytics.TrackEvents
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.ActionRequest as UserRequest

internal suspend fun Api.getToken(request: UserRequest): AuthResponse {
    return appService.createUserAction(request).also { res ->
        authResponse = res
        val userToken = res.user.token
        val publicToken = res.user.id

        // If either value is null, the response is still stored and returned, with no tracking,
        // config update or callback.
        if(userToken != null && publicToken != null) {
            belsaro.segment?.setPublicToken(publicToken)
            belsaro.segment?.trackEvent(TrackEvents.USER_CREATED, mapOf(Pair("userId", publicToken)), null)
            belsaro.config.userToken = userToken
            // The result listener is notified on the main thread
            withContext(Dispatchers.Main) {
                belsaro.config.onBelsaroResultListener.onUserCreated(userToken, publicToken)
            }
        }
    }
}
