/*
 * Reauthenticates an account by id and handles the result like an update: publish it as the
 * current account and notify onAccountUpdated; failures reach reportError.
 */
package accountui

import androidx.lifecycle.viewModelScope

import requests.AccountReauthRequest as ReauthRequest

import kotlinx.coroutines.launch

private fun AccountModel.reauthAccount(accountId: String, reauthRequest: ReauthRequest) =
    viewModelScope.launch {
      try {
        val result = accounts.reauthAccount(accountId, reauthRequest)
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
