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
    } catch (e: Throwable) {
      reportError(e)
    }
  }
