/*
 * Runs each account operation of the Api on the IO dispatcher and hands it, as a lambda, to
 * Api.performRequest, returning whatever that call yields. Five operations pass false as the flag
 * to performRequest, and only deleteAccount passes true.
 */
package app.data.accounts

import app.belsaro.api.Api
import app.belsaro.api.postAccount
import app.belsaro.api.putAccount
import app.belsaro.api.reauthAccount
import app.belsaro.api.GetAccountContinuation
import app.belsaro.api.DeleteAccountContinuation
import requests.AccountRequest
import requests.AccountReauthRequest as ReauthRequest
import app.ixlatec.Account
import app.ixlatec.AccountList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepository(
    private val accountStore: Api
) : AccountsInteractor {

    override suspend fun getAccount(accountId: String): Account {
        return withContext(Dispatchers.IO) {
            // The continuation object is built and invoked at once inside the lambda, so a new one
            // is made on each call.
            accountStore.performRequest(false) { GetAccountContinuation(accountStore, accountId)() }
        }
    }

    override suspend fun createAccount(request: AccountRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false) { accountStore.postAccount(request) }
        }
    }

    override suspend fun reauthAccount(accountId: String, request: ReauthRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false) { accountStore.reauthAccount(accountId, request) }
        }
    }

    override suspend fun updateAccount(accountId: String, request: AccountRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false) { accountStore.putAccount(accountId, request) }
        }
    }

    override suspend fun deleteAccount(accountId: String) {
        // Unlike the other operations, the result here is discarded, so deletion returns Unit, and
        // this is the single call that passes true.
        withContext(Dispatchers.IO) {
            accountStore.performRequest(true) { DeleteAccountContinuation(accountStore, accountId)() }
        }
    }

    override suspend fun getAllAccounts(): AccountList {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false) { accountStore.getAccounts() }
        }
    }
}
