/*
 * Submits a user action for one account, then refreshes the account given by refreshAccountId; the
 * refresh runs only if submission succeeds.
 */
package accountui

import androidx.lifecycle.viewModelScope

import requests.UserActionRequest

import kotlinx.coroutines.launch

fun AccountModel.submitUserAction(
  accountId: String,
  userActionRequest: UserActionRequest,
  refreshAccountId: String
): kotlinx.coroutines.Job = viewModelScope.launch {
  try {
    connections.submitUserAction(accountId, userActionRequest)
    fetchAccount(refreshAccountId)
  } catch (e: Throwable) {
    reportError(e)
  }
}
