/*
 * Fetches a client's plugin by link key and its SDK customisation by SDK key, each on the IO
 * dispatcher through the repository's performRequest(false) wrapper.
 */
package app.client2

import app.belsaro.api.Api
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ClientUseCaseImpl(private val repository: Api) : ClientUseCases {

    override suspend fun getClientPluginByLinkKey(linkKey: String) = withContext(Dispatchers.IO) {
        repository.performRequest(false) { repository.getPlugin(linkKey) }
    }

    override suspend fun getClientCustomisation(sdkKey: String) = withContext(Dispatchers.IO) {
        repository.performRequest(false) { repository.getSdkCustomization(sdkKey) }
    }
}
