/*
 * Deletes one account by id through linkService and hands the response to
 * BindingAdapters.checkResponse.
 */
package app.belsaro.api

import app.binding.BindingAdapters

class DeleteAccountContinuation(private val api: Api, private val accountId: String) {
    suspend operator fun invoke() {
        BindingAdapters.checkResponse(api.linkService.deleteAccount(api.getAccessToken(), accountId))
    }
}
