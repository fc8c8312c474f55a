package app.client2

import app.belsaro.api.Api
import app.belsaro.api.GetPluginSuspend
import app.belsaro.api.GetSdkCustomizationSuspend
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Each call runs on the IO dispatcher and allows a cached response by passing forceFresh = false.
 */
class ClientUseCaseImpl(private val repository: Api) : ClientUseCases {

    override suspend fun getClientPluginByLinkKey(linkKey: String) = withContext(Dispatchers.IO) {
        repository.performRequest(forceFresh = false, GetPluginSuspend(repository, linkKey))
    }

    override suspend fun getClientCustomisation(sdkKey: String) = withContext(Dispatchers.IO) {
        repository.performRequest(forceFresh = false, GetSdkCustomizationSuspend(repository, sdkKey))
    }
}
