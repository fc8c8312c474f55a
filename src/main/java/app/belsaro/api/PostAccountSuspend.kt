/*
 * Creates an account through linkService, sending the current accessToken with the request body.
 */
package app.belsaro.api

import requests.AccountRequest

internal suspend fun Api.postAccount(body: AccountRequest): AccountResponse =
    linkService.createAccount(accessToken, body)
