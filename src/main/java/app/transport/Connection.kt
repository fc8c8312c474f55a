/*
 * Sends MFA and user-action submissions through the Api client on the IO dispatcher, and each
 * returns the Account produced by performRequest, which may be null.
 */
package app.transport

import app.belsaro.api.Api
import app.belsaro.api.postMfa
import app.belsaro.api.postUserAction
import app.ixlatec.Account
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import requests.MfaRequest
import requests.UserActionRequest

class Connection(
    val client: Api
) : ConnectionInteractor {
    override suspend fun submitMfa(id: String, data: MfaRequest): Account? =
        withContext(Dispatchers.IO) {
            // The same performRequest wrapper with a false argument surrounds both calls, so both
            // submissions are handled the same way.
            client.performRequest(false) { client.postMfa(id, data) }
        }

    override suspend fun submitUserAction(id: String, data: UserActionRequest): Account? =
        withContext(Dispatchers.IO) {
            client.performRequest(false) { client.postUserAction(id, data) }
        }
}
