/*
 * Fetches one account by id through linkService and returns the response unchanged.
 */
package app.belsaro.api

class GetAccountContinuation(private val api: Api, private val accountId: String) {
    suspend operator fun invoke() = api.linkService.getAccount(api.getAccessToken(), accountId)
}
