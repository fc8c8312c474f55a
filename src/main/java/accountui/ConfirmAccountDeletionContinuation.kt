/*
 * Deletes an account, tells the result listener, then posts a true pdResult event; failures skip
 * the event and reach reportError.
 */
package accountui

import androidx.lifecycle.viewModelScope

import app.forms2.Event

import kotlinx.coroutines.launch

private fun AccountModel.confirmAccountDeletion(deletedAccountId: String) = viewModelScope.launch {
  var previousAccountId = ""
  try {
    // Read before the delete; a null account or institution becomes an empty string.
    previousAccountId = account.value?.institution ?: ""
    accounts.deleteAccount(deletedAccountId)
    belsaro.config.onBelsaroResultListener.onAccountRemoved(
      deletedAccountId,
      belsaroApi.userId ?: "",
      previousAccountId
    )
    pdResult.value = Event(true)
  } catch (e: Throwable) {
    reportError(e)
  }
}
