/*
 * Chooses a deep-link status for a search item and its accounts, based on whether the data
 * partner's link item is available, and posts it to stateLiveData.
 */
package accountui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import app.ixlatec.Account
import app.model.DeepLinkStatus
import app.search.SearchResultsAdapter

import kotlinx.coroutines.launch

internal fun AppModel.resolveStartFlow(
  searchResult: Pair<SearchResultsAdapter.SearchItem, List<Account>>,
  stateLiveData: MutableLiveData<DeepLinkStatus>,
) = viewModelScope.launch {
  try {
    when (searchInteractor.isLinkItemAvailable(searchResult.first.dataPartner.id)) {
      // Only this branch requires accountId; if it is null the throw lands in handleError.
      true ->
        stateLiveData.value =
          DeepLinkStatus.DeepLinkPayDistributionUpdate(
            searchResult.first,
            searchResult.second,
            searchResult.first.accountId!!
          )
      false ->
        stateLiveData.value =
          DeepLinkStatus.DeepLinkDefaultStatus(searchResult.first, searchResult.second)
    }
  } catch (e: Throwable) {
    handleError(e)
  }
}
