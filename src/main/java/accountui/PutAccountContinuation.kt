/*
 * Updates an account by id, publishes the returned account, then reports it as updated; errors,
 * including a null id, name or institution, reach reportError.
 */
package accountui

import androidx.lifecycle.viewModelScope

import requests.AccountRequest

import kotlinx.coroutines.launch

private fun AccountModel.putAccount(accountId: String, accountRequest: AccountRequest) =
    viewModelScope.launch {
      try {
        val result = accounts.putAccount(accountId, accountRequest)
        account.value = result
        belsaro.config.onBelsaroResultListener.onAccountUpdated(
            result.id!!,
            result.name!!,
            result.institution!!
        )
      } catch (e: Throwable) {
        reportError(e)
      }
    }
