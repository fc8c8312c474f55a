/*
 * Updates an account through linkService; here the account id comes before accessToken in the
 * call's arguments.
 */
package app.belsaro.api

import requests.AccountRequest

internal suspend fun Api.putAccount(
    accountId: String,
    request: AccountRequest
): AccountResponse {
    return linkService.updateAccount(accountId, accessToken, request)
}
