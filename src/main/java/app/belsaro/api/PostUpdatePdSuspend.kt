/*
 * Sends a batch update for pdUpdateRef through linkService with accessToken and returns the batch
 * response.
 */
package app.belsaro.api

import requests.CouponBatchRequest

internal suspend fun Api.postUpdatePd(
    pdUpdateRef: String,
    request: CouponBatchRequest
): CouponBatchResponse {
    return linkService.updatePd(accessToken, pdUpdateRef, request)
}
