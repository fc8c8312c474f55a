/*
 * Submits the request under pdRef through linkService with accessToken and returns the
 * CouponResponse.
 */
package app.belsaro.api

import requests.PdRequest as CouponRequest

internal suspend fun Api.postPd(
    pdRef: String,
    request: CouponRequest
): CouponResponse {
    return linkService.submitPd(accessToken, pdRef, request)
}
