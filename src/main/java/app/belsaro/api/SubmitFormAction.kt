/*
 * Submits one form by id through linkService with the current access token, then checks the
 * response with BindingAdapters.checkResponse.
 */
package app.belsaro.api

import app.binding.BindingAdapters

class SubmitFormAction(
    private val api: Api,
    private val formId: String
) {
    suspend operator fun invoke() {
        BindingAdapters.checkResponse(
            api.linkService.submitForm(
                authToken = api.getAccessToken(),
                formId = formId
            )
        )
    }
}
