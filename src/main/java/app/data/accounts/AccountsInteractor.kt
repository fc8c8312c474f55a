package app.data.accounts

import app.ixlatec.Account
import app.ixlatec.AccountList
import requests.AccountReauthRequest
import requests.AccountRequest

/** The link user's accounts: read, connect, re-authenticate, update and remove. */
interface AccountsInteractor {
    suspend fun getAccount(accountId: String): Account
    suspend fun createAccount(request: AccountRequest): Account
    suspend fun reauthAccount(accountId: String, request: AccountReauthRequest): Account
    suspend fun updateAccount(accountId: String, request: AccountRequest): Account
    suspend fun deleteAccount(accountId: String)
    suspend fun getAllAccounts(): AccountList

    // The forms the view models call these in.
    suspend fun fetch(accountId: String): Account = getAccount(accountId)
    suspend fun postAccount(request: AccountRequest): Account = createAccount(request)
    suspend fun putAccount(accountId: String, request: AccountRequest): Account = updateAccount(accountId, request)
    /** A new MFA code is asked for by sending the account's credentials again. */
    suspend fun submitMfa(accountId: String, request: AccountRequest): Account = updateAccount(accountId, request)
    suspend fun removeAccount(accountId: String) = deleteAccount(accountId)
}
