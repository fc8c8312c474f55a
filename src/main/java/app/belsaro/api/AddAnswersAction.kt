/*
 * Submits a map of field answers for one form through linkService with the current access token,
 * then passes the response to BindingAdapters.checkResponse.
 */
package app.belsaro.api

import app.binding.BindingAdapters

class AddAnswersAction(
    private val api: Api,
    private val formId: String,
    private val formFields: Map<String, String>
) {
    suspend operator fun invoke() {
        BindingAdapters.checkResponse(
            api.linkService.submitFormAnswer(
                authToken = api.getAccessToken(),
                formId = formId,
                answers = formFields
            )
        )
    }
}
