package app.pay.usecase

import app.ixlatec.Account

import requests.CouponBatchRequest
import requests.PdRequest

interface RemoteCallService {

    /**
     * Both fetch methods are suspending: the result may come back directly or through the
     * continuation.
     */
    suspend fun fetchWithSpec(locationIds: String, couponRequest: PdRequest): Account


    suspend fun fetchWithBatch(locationIds: String, couponBatchRequest: CouponBatchRequest): Account
}
