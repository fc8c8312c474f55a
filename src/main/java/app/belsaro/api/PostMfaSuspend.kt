/*
 * Submits an MFA request for the given account through linkService, passing accessToken.
 */
package app.belsaro.api

import requests.MfaRequest

internal suspend fun Api.postMfa(
    accountId: String,
    mfaRequest: MfaRequest
): AccountResponse {
    return linkService.submitMfa(accessToken, accountId, mfaRequest)
}
