package app.belsaro.api

import app.binding.BindingAdapters
import requests.ValidationPdRequest

class ValidatePdConfigContinuation(
    private val api: Api,
    private val configId: String,
    private val configValue: String
) {
    /**
     * Unlike the other actions, this call sends no access token. checkResponse validates the
     * result.
     */
    suspend operator fun invoke() {
        BindingAdapters.checkResponse(
            api.linkService.validatePdConfig(
                // configId carries the pay distribution config the caller validates, configValue
                // the link item it is for.
                body = ValidationPdRequest(
                    configId,
                    configValue
                )
            )
        )
    }
}
