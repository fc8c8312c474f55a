/*
 * Creates an account, publishes it as the current account, then tracks and reports the creation;
 * failures reach reportError.
 */
package accountui

import androidx.lifecycle.viewModelScope

import requests.AccountRequest

import com.belsaro.analytics.TrackEvents

import kotlinx.coroutines.launch

internal fun AccountModel.postAccount(accountRequest: AccountRequest) = viewModelScope.launch {
  try {
    val result = accounts.postAccount(accountRequest)
    account.value = result
    // Nothing is tracked when segment is null; scannerlessFlow is true exactly when the request
    // has an employerId.
    belsaro.segment?.trackEvent(
      TrackEvents.ACCOUNT_CREATED,
      mapOf(
        "accountId" to result.id,
        "scannerlessFlow" to (accountRequest.employerId != null)
      ),
      null
    )
    belsaro.config.onBelsaroResultListener.onAccountCreated(
      result.id!!,
      result.name!!,
      result.institution!!
    )
  } catch (e: Throwable) {
    reportError(e)
  }
}
