package app.belsaro.api

import models.CouponRequest

internal suspend fun Api.postPd(
    pdRef: String,
    request: CouponRequest
): CouponResponse {
    // Sends accessToken, pdRef and the coupon request; returns the coupon response.
    return linkService.submitPd(accessToken, pdRef, request)
}
