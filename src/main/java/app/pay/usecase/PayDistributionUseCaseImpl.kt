/*
 * Sends pay-distribution posts through the Api. Each method switches to the IO dispatcher, wraps
 * one post call in performRequest with false, and returns the resulting Account. fetchWithSpec
 * posts a request under a reference, and fetchWithBatch posts an update with a batch request.
 */
package app.pay.usecase

import app.belsaro.api.Api
import app.ixlatec.Account
import app.belsaro.api.postPd
import app.belsaro.api.postUpdatePd
import requests.CouponBatchRequest
import requests.PdRequest as CouponRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PayDistributionUseCaseImpl(private val repository: Api) : RemoteCallService {
    override suspend fun fetchWithSpec(pdRef: String, request: CouponRequest): Account {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                repository.postPd(pdRef, request)
            }
        }
    }

    override suspend fun fetchWithBatch(pdUpdateRef: String, request: CouponBatchRequest): Account {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                repository.postUpdatePd(pdUpdateRef, request)
            }
        }
    }
}
