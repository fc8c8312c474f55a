package accountui

import androidx.lifecycle.viewModelScope

import requests.MfaRequest

import kotlinx.coroutines.launch

fun AccountModel.submitMfa(accountId: String, mfaRequest: MfaRequest): kotlinx.coroutines.Job =
  viewModelScope.launch {
    try {
      connections.submitMfa(accountId, mfaRequest)
      // Refetch runs only after the MFA submit succeeds.
      fetchAccount(accountId)
      // A refused code leaves the connection with its error code, which the MFA screen shows.
      mfaError.value = account.value?.connection?.errorCode
    } catch (e: Throwable) {
      reportError(e)
    }
  }
