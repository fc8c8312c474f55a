/*
 * Reauthenticates the given account through linkService, passing accessToken and the reauth
 * request, and returns the account response.
 */
package app.belsaro.api

import requests.AccountReauthRequest as ReauthRequest

internal suspend fun Api.reauthAccount(
    accountId: String,
    request: ReauthRequest
): AccountResponse {
    return linkService.reauthenticateAccount(accessToken, accountId, request)
}
