package app.belsaro.api

import models.AccountRequest

/**
 * Uses the current accessToken; no result check is made here.
 */
internal suspend fun Api.postAccount(body: AccountRequest): AccountResponse =
    linkService.createAccount(accessToken, body)
