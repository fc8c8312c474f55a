package app.data.accounts

import app.belsaro.api.Api
import app.belsaro.api.DeleteAccountSuspend
import app.belsaro.api.GetAccountSuspend
import app.belsaro.api.GetAccountsSuspend
import app.belsaro.api.PostAccountSuspend
import app.belsaro.api.PutAccountSuspend
import app.belsaro.api.ReauthAccountSuspend
import app.belsaro.model.AccountRequest
import app.belsaro.model.ReauthRequest
import app.ixlatec.Account
import app.ixlatec.AccountList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AccountRepository(
    private val accountStore: Api
) : AccountsInteractor {

    /**
     * Each call runs on the IO dispatcher, so callers may invoke these from the main thread.
     */
    override suspend fun getAccount(accountId: String): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false, GetAccountSuspend(accountStore, accountId, null))
        }
    }

    override suspend fun createAccount(request: AccountRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false, PostAccountSuspend(accountStore, request, null))
        }
    }

    override suspend fun reauthAccount(accountId: String, request: ReauthRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false, ReauthAccountSuspend(accountStore, accountId, request, null))
        }
    }

    override suspend fun updateAccount(accountId: String, request: AccountRequest): Account {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false, PutAccountSuspend(accountStore, accountId, request, null))
        }
    }

    override suspend fun deleteAccount(accountId: String) {
        withContext(Dispatchers.IO) {
            // Only delete passes true to performRequest; every other call passes false, which
            // matters because delete returns no account.
            accountStore.performRequest(true, DeleteAccountSuspend(accountStore, accountId, null))
        }
    }

    override suspend fun getAllAccounts(): AccountList {
        return withContext(Dispatchers.IO) {
            accountStore.performRequest(false, GetAccountsSuspend(accountStore, null))
        }
    }
}
