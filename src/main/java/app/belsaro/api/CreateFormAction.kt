/*
 * Sends a CreateFormRequest to linkService.createForm with the current access token and returns
 * the result unchanged.
 */
package app.belsaro.api

import requests.CreateFormRequest

class CreateFormAction(
    private val api: Api,
    private val formRequest: CreateFormRequest
) {
    suspend operator fun invoke() = api.linkService.createForm(
        authToken = api.getAccessToken(),
        formRequest = formRequest
    )
}
