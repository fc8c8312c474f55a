/*
 * Drives a provider picker. It searches payroll-category link items, maps the results into list
 * items for the screen and, on selection, emits the matching result together with the user's
 * account. search runs from init with an empty term. Each call cancels the previous job and waits
 * 200 ms before calling the use case, so only the last of several quick calls fetches. Results are
 * kept in searchResults for select and mapped into providers, while failures go to errors.
 * Non-blank terms are tracked as analytics events that include the fetch time.
 */
package providerselection

import requests.AccountResponse as SearchLinkItem
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ixlatec.Account
import app.ixlatec.AccountList
import app.search.ItemStatusKt.toListItem
import app.deeplink.ResolvedLinkItem
import app.forms2.Event
import app.model.TrackedSearchQuery
import app.model.UiText
import app.search.SearchResultsAdapter.SearchItem
import category.Categories.CategoryId
import com.belsaro.Belsaro
import com.belsaro.analytics.TrackEvents
import com.belsaro.domain.usecase.search.SearchUseCases
import errors.emitError
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import calleren.CalleRenItem
import calleren.CalleRenItemsState
import java.sql.Timestamp

internal class CalleRenViewModel(
    val searchInteractor: SearchUseCases
) : ViewModel() {

    /**
     * Holds the running debounced search so that a newer search can cancel it.
     */
    var searchJob: Job? = null
    /** The user's accounts, as the link search loaded them: a picked provider goes with the account at it. */
    var searchRequest: AccountList? = null
    val mutableSearchState = MutableLiveData<Event<Pair<SearchItem, Account?>>>()
    val searchState: MutableLiveData<Event<Pair<SearchItem, Account?>>> = mutableSearchState
    /**
     * Stays null until the first fetch succeeds, and select drops any pick made before then.
     */
    var searchResults: List<ResolvedLinkItem>? = null

    val title = MutableLiveData<String>(Belsaro.instance.config.calleRenSelectionTitle)

    val mutableTermState = MutableLiveData<UiText>()
    val termState: MutableLiveData<UiText> = mutableTermState

    val mutableLoadingState = MutableLiveData(CalleRenItemsState(true, true))
    val loadingState: MutableLiveData<CalleRenItemsState> = mutableLoadingState

    val mutableProviders = MutableLiveData<List<CalleRenItem>>()
    val providers: MutableLiveData<List<CalleRenItem>> = mutableProviders

    val mutableErrors = MutableLiveData<Event<Throwable>>()
    val errors: MutableLiveData<Event<Throwable>> = mutableErrors

    /** The title of the "other provider" entry, as the screen sets it. */
    val mutableOtherProviderTitle = MutableLiveData<UiText>()
    val otherProviderTitle: MutableLiveData<UiText> = mutableOtherProviderTitle

    /**
     * Posts the picked provider's search result with the user's account at it (null when none) as
     * a one-shot event; a provider that is not among the results is dropped.
     */
    fun select(calleRen: CalleRenItem) {
        val result = searchResults?.firstOrNull { it.value.id == calleRen.id } ?: return
        // Matches on linkItemId against the picked id. The account is null when searchRequest is
        // unset or holds no such account.
        val account = searchRequest?.accounts?.firstOrNull { it.linkItemId == calleRen.id }
        mutableSearchState.postValue(Event(Pair(toListItem(result, account), account)))
    }

    init {
        search("")
    }

    fun onProvidersLoaded(items: List<ResolvedLinkItem>?) {
        // A null result becomes an empty list, so observers see the providers cleared.
        mutableProviders.setValue(items?.map {
            CalleRenItem(
                it.value.id,
                it.value.name,
                it.value.logoUrl,
            )
        } ?: emptyList())
    }

    /**
     * Only non-blank searches carry a TrackedSearchQuery, so empty-term fetches, including the one
     * from init, send no event. Link items with null or blank ids are filtered out. loadingTime is
     * now minus the query timestamp in milliseconds, so a query started at 1000 and fetched at
     * 1450 gives 450, which includes the 200 ms debounce.
     */
    fun trackSearchFetched(trackedSearchQuery: TrackedSearchQuery?, term: String, items: List<ResolvedLinkItem>?) {
        trackedSearchQuery?.let {
            Belsaro.instance.segment?.track(
                TrackEvents.SEARCH_FETCHED,
                mapOf(
                    "term" to term,
                    "linkItems" to items?.map { linkItem ->
                        SearchLinkItem(linkItem.value.id, null, null, null)
                    }?.filter { linkItem -> !linkItem.id.isNullOrBlank() },
                    "loadingTime" to Timestamp(System.currentTimeMillis()).time - it.timestamp.time,
                ),
            )
        }
    }

    fun search(term: String) {
        var trackedSearchQuery: TrackedSearchQuery? = null
        // A blank term still searches, as init does with "", but it is neither tracked nor timed.
        if (term.isNotBlank()) {
            trackedSearchQuery = TrackedSearchQuery(term, Timestamp(System.currentTimeMillis()))
            Belsaro.instance.segment?.track(
                TrackEvents.SEARCH_TERM_UPDATED,
                mapOf("term" to term),
                Belsaro.instance.config,
            )
        }

        // A job cancelled while it is still in delay never reaches the fetch.
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            delay(200L) // Debounce for 200ms
            try {
                val items = searchInteractor.searchLinkItemsByQuery(term, CategoryId.Payroll.id)
                trackSearchFetched(trackedSearchQuery, term, items)
                searchResults = items
                onProvidersLoaded(items)
            } catch (ex: CancellationException) {
                // A fetch cancelled by a newer search is no failure to show.
                throw ex
            } catch (ex: Throwable) {
                // Other failures go to emitError with the error LiveData, and the earlier results
                // and providers stay as they were.
                emitError(ex, mutableErrors)
            }
        }
    }
}
