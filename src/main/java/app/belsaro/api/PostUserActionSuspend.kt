/*
 * Submits the named action and its request through linkService with accessToken, returning the
 * HttpResponse.
 */
package app.belsaro.api

import requests.UserActionRequest

internal suspend fun Api.postUserAction(action: String, request: UserActionRequest): HttpResponse {
    return linkService.submitUserAction(accessToken, action, request)
}
