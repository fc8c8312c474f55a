/*
 * Keeps the search screen's state and publishes it through LiveData: the term and grouping scope,
 * the search results, the link items of connected accounts, a loading flag, errors and category
 * suggestions. A term change runs a search through searchInteractor and then publishResults, which
 * maps each link item to a SearchItem using the matching loaded account. getAccounts reloads
 * accounts, then syncLinkItems resolves their link items and updateCategoryLoading fills
 * connectedAccounts, polling again while any item is in progress. isFetchingAccounts is shared by
 * these paths: while it is set, publishResults returns without publishing. Category suggestions
 * are fetched one LiveData per category and merged into categories only once every category has
 * arrived.
 */
package app.search

import app.ixlatec.Account
import app.ixlatec.AccountList
import androidx.camera.core.Utils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.belsaro.api.Api
import talrania.CategoryAndSuggestions
import com.belsaro.Belsaro
import com.belsaro.BelsaroLifecycleObserver
import com.belsaro.analytics.TrackEvents
import com.belsaro.domain.usecase.search.SearchUseCases
import com.belsaro.ui.features.search.SearchFragment
import errors.sendTo
import app.data.accounts.AccountsInteractor
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.deeplink.ResolvedLinkItem
import app.model.PartnerLinkData
import app.model.TrackedSearchQuery
import app.search.SearchResultsAdapter.SearchItem
import app.search.ItemStatusKt.toListItem
import requests.AccountResponse as TrackedLinkItem
import app.forms2.Event
import util.dispatchStateChanges
import java.sql.Timestamp

internal class SearchViewModel(
    private val belsaroApi: Api,
    private val searchInteractor: SearchUseCases,
    private val accountsInteractor: AccountsInteractor
) : ViewModel() {

    /**
     * Link items resolved from the loaded accounts' link-item ids by syncAccounts; these are the
     * only source for connectedAccounts, and the list is emptied when no accounts are loaded.
     */
    private var allLinkItems: List<ResolvedLinkItem> = emptyList()

    /**
     * Replaced as a whole on each successful getAccounts; the previous list is read once, only to
     * carry state over to the accounts that replace it.
     */
    var accounts: AccountList? = null
        private set

    /**
     * Gets one source per category from loadCategories and gets a value only through
     * updateCategory, after every category entry has fetched.
     */
    val categories = MediatorLiveData<List<CategoryAndSuggestions>>()
    private val linkItemsLiveData = MutableLiveData<List<SearchItem>>()
    private val filteredLinkItemsLiveData = MutableLiveData<List<SearchItem>>()
    private val loadingLiveData = MutableLiveData(false)
    val loading: LiveData<Boolean> = loadingLiveData
    private val errorLiveData = MutableLiveData<Event<Throwable>>()
    /**
     * Set by clearSearch so that its own publish reports no results; only a publish that actually
     * runs clears it.
     */
    private var isReset = false
    /** The grouping link item the search is scoped to, as the grouping screen's header shows it. */
    internal var partnerLinkData: PartnerLinkData? = null
    val error: LiveData<Event<Throwable>> = errorLiveData
    /** The published search results. */
    val items: LiveData<List<SearchItem>> = linkItemsLiveData
    /** The link items of the user's connected accounts. */
    val connectedAccounts: LiveData<List<SearchItem>> = filteredLinkItemsLiveData

    /** Whether the customization's no-link-item flow (the "can't find" row) is on for this search. */
    var isNoLinkItemCustomizationEnabled = false
    /**
     * One entry per category that is not excluded, in insertion order; updateCategory fills
     * entries in place and publishes a sorted copy.
     */
    private val categoryItems = mutableListOf<CategoryAndSuggestions>()
    private val belsaro = Belsaro.instance


    /**
     * The last term typed into the search bar field by the user.
     * This passed search could be the new entries plus the previous ones or could contain the previous entry replaced.
     */
    internal var term: String? = null

    /**
     * Supplied groupingId.
     */
    internal var searchScope: String? = null

    /**
     * Whether the last published search has a term or items.
     */
    internal var hasResults = false
        private set

    var isInitialized = false

    /**
     * Set at the start of getAccounts and cleared on every exit path of it and of syncLinkItems;
     * while set, publishResults does nothing.
     */
    private var isFetchingAccounts = false
    /**
     * Result of the last finished search; after clearSearch it is null, and publishResults treats
     * null as an empty list.
     */
    var linkItems: List<ResolvedLinkItem>? = null
    private var lastTerm: String? = null
    /**
     * Payroll, Employer and Gig by default; loadCategories appends Popular when popular link items
     * are configured to show.
     */
    private var categoryTypes: ArrayList<CategoryAndSuggestions.Category> =
        arrayListOf(CategoryAndSuggestions.Category.Payroll,  CategoryAndSuggestions.Category.Employer,  CategoryAndSuggestions.Category.Gig)

    /**
     * Matches the account's linkItemId against the item's data partner id and takes the first
     * match; returns null before accounts are loaded.
     */
    fun findAccountFor(item: SearchItem): Account? =
        accounts?.accounts?.find { it.linkItemId == item.dataPartner.id }

    /**
     * The account may be null, for example before getAccounts finishes, and it is passed on to
     * toListItem as it is.
     */
    fun toUiItem(linkItem: ResolvedLinkItem): SearchItem {
        val account = accounts?.accounts?.find { it.linkItemId == linkItem.value.id }
        return toListItem(linkItem, account)
    }

    /**
     * Clear all search data, as if they where still unloaded / missing / not submitted.
     */
    fun clearSearch() {
        linkItems = null
        isReset = true
        // The term is still set at this point, but isReset makes publishResults report hasResults
        // as false; if accounts are being fetched, nothing is published and isReset stays set.
        publishResults(null)
        term = null
        searchScope = null
        lastTerm = null
    }

    /**
     * Load accounts and sync their link items.
     * [callback] will be executed with the account list if loading succeeded.
     */
    fun getAccounts(
        callback: ((AccountList) -> Unit)?,
        syncedFromAccounts: Boolean
    ) {
        // This flag holds back publishResults until syncLinkItems, the early return or the catch below clears it.
        isFetchingAccounts = true
        viewModelScope.launch {
            try {

                // When the app is not resumed, nothing is fetched and the callback is not invoked.
                if (!BelsaroLifecycleObserver.resumed) {
                    isFetchingAccounts = false
                    return@launch
                }

                val newAccounts = accountsInteractor.getAllAccounts()
                // State is carried over only from an earlier list; a new account with no earlier
                // match gets null passed to dispatchStateChanges.
                if (accounts != null) {
                    newAccounts.accounts?.forEach { newAccount ->
                        // carry state over from the previous instance of the same account
                        val oldAccount = accounts?.accounts?.find { it.id == newAccount.id }
                        newAccount.dispatchStateChanges(oldAccount)
                    }
                }
                accounts = newAccounts
                // When there are accounts, syncLinkItems returns after launching its own
                // coroutine, so the callback can run before allLinkItems and connectedAccounts are
                // updated.
                syncLinkItems(syncedFromAccounts)
                callback?.invoke(
                    checkNotNull(
                        accounts
                    )
                )
            } catch (e: Throwable) {
                // Any failure in loading or in carrying state over skips the callback and sends
                // the error to the error LiveData.
                isFetchingAccounts = false
                e.sendTo(errorLiveData)
            }
        }
    }

    /**
     * Update the search term and grouping, track the change and refresh or clear the results.
     */

    fun updateSearchTerm(query: String?, groupingId: String?) {
        term = query
        searchScope = groupingId
        // Only a non-blank term is tracked; a blank term still goes on to the clear-or-search
        // choice below.
        if (!query.isNullOrBlank()) {
            belsaro.publicBi?.let {
                it.dispatch(
                    "search - term updated",
                    null,
                    null,
                    mapOf("term" to query),
                    belsaroApi.userId,
                    belsaro.config.linkItems.size == 1
                )
            }
            belsaro.segment?.trackEvent(
                TrackEvents.SEARCH_TERM_UPDATED,
                mapOf("term" to query),
                belsaro.config
            )
        }
        // Clears only when the term is blank, there are not multiple custom partners and no
        // grouping is given; otherwise the search runs, even with an empty term.
        if (term.isNullOrBlank() && !belsaro.isMultipleCustomPartners && groupingId.isNullOrBlank())
            clearSearch()
        else
            queryCurrentList()
    }

    fun updateCategoryLoading() {
        val uiItems = allLinkItems.map(::toUiItem)
        val connectedItems = ArrayList<SearchItem>()
        for(item in uiItems)
            // An item counts as connected only when an account matches it and that account's
            // isConnected is true.
            if(findAccountFor(item)?.isConnected() == true)
                connectedItems.add(item)
        loadingLiveData.value = false
        filteredLinkItemsLiveData.value = connectedItems
        // An item needs polling when either its partner status or its pay distribution status is
        // in progress.
        val pollingItems = connectedItems.filter { item ->
            val status = item.partnerStatus
            val payDistribution = item.payDistributionStatus
            (status != null && status.isInProgress) || (payDistribution != null && payDistribution.isInProgress)
        }

        if (pollingItems.isNotEmpty()) {
            viewModelScope.launch {
                // Some items are still in progress, so poll again later
                delay(SearchFragment.POLL_DELAY)
                // syncedFromAccounts is true, so this refresh does not republish search results;
                // it runs updateCategoryLoading again, which polls again until no connected item
                // is in progress.
                getAccounts(null, true)
            }
        }
    }

    fun publishResults(query: TrackedSearchQuery?) {
        if (isFetchingAccounts) return
        val items = linkItems.orEmpty().map(::toUiItem)
        // Example: term "" with no items gives true; term null with three items gives true; the
        // publish from clearSearch gives false.
        hasResults = !isReset && (term != null || items.isNotEmpty()) // don't trigger for `clearSearch`
        linkItemsLiveData.value = items
        // Only queryCurrentList passes a query, and only for a non-blank term, so clearing and
        // account syncs are never tracked.
        if (query != null) {
            belsaro.segment?.trackEvent(
                TrackEvents.SEARCH_FETCHED,
                mapOf(
                    Pair(
                        "term",
                        term
                    ),
                    "linkItems" to linkItemsLiveData.value?.map { item ->
                        TrackedLinkItem(
                            item.dataPartner.id,
                            item.partnerErrorCode,
                            item.partnerStatus?.string,
                            item.accountId
                        )
                    }?.filter { !it.id.isNullOrBlank() },
                    "loadingTime" to Timestamp(System.currentTimeMillis()).time - (query.timestamp.time)
                ),
                null
            )
        }
        isReset = false
    }

    /**
     * Asynchronously refresh main list with filtered items.
     * Should be called every time the query changes.
     */
    fun queryCurrentList(
    ) {
        // The start time is taken before the coroutine runs, so loadingTime includes the search
        // itself; the term is read again inside the coroutine.
        val query = if (!term.isNullOrBlank()) TrackedSearchQuery(term!!, Timestamp(System.currentTimeMillis())) else null
        viewModelScope.launch {
            try {
                val items = belsaro.config.linkItems.toList()
                // Searches a copy of the configured link items, using the current scope and the
                // term, with null read as empty.
                val result = searchInteractor.searchLinkItems(items, searchScope, term.orEmpty(), !isCustomPartnerSearch())
                // Overlapping searches each write here, so the one that finishes last is
                // published.
                linkItems = result
                publishResults(query)
            } catch (e: Throwable) {
                reportError(this@SearchViewModel, e)
            }
        }
    }

    private fun syncLinkItems(
        syncedFromAccounts: Boolean
    ) {
        val ids = mutableListOf<String>()
        val accounts = accounts?.accounts
        // With no accounts the sync finishes at once: the flag is cleared, connectedAccounts
        // becomes empty and loading ends without a network call.
        if (accounts.isNullOrEmpty()) {
            isFetchingAccounts = false
            allLinkItems = emptyList()
            updateCategoryLoading()
            if (!syncedFromAccounts) publishResults(null)
            return
        }
        // Accounts without a link-item id are skipped.
        ids.addAll(accounts.mapNotNull { it.linkItemId })
        viewModelScope.launch {
            try {
                allLinkItems = searchInteractor.syncAccounts(ids)
                isFetchingAccounts = false
                updateCategoryLoading()
                if (!syncedFromAccounts) publishResults(null)
            } catch (e: Throwable) {
                // On failure, allLinkItems, connectedAccounts and loading keep their previous
                // values.
                isFetchingAccounts = false
                reportError(this@SearchViewModel, e)
            }
        }
    }

    fun loadCategories(){
        if(Belsaro.instance.config.showCategories) {
            if(!isCustomPartnerSearch()) {
                // Categories load only once per view model; a published value or entries already
                // created stop a reload.
                if(categories.value != null || categoryItems.isNotEmpty()) return //no need to reload categories
                if(Belsaro.instance.config.searchPopularLinkItemsVisible) categoryTypes.add(CategoryAndSuggestions.Category.Popular)
                categoryTypes.filter { !Belsaro.instance.config.excludeCategories.contains(it.id) }.forEach { category ->
                    categoryItems.add(CategoryAndSuggestions(category))
                    // Popular is fetched by the configured list of link-item ids, while every
                    // other category is fetched by its own id.
                    if(category == CategoryAndSuggestions.Category.Popular)  categories.addSource(
                        fetchLinkItems(this, linkItemIds = Belsaro.instance.config.searchPopularLinkItems)) { updateCategory(it, category) }
                    else categories.addSource(fetchLinkItems(this, category.id)) { updateCategory(it, category) }
                }
            }
        }
    }

    companion object {

        private fun reportError(viewModel: SearchViewModel, error: Throwable) {
            error.sendTo(
                viewModel.errorLiveData
            )
        }

        /**
         * Returns an empty LiveData at once and sets its value when getLinkItems finishes; if the
         * call fails, the LiveData gets no value and the error goes to the error LiveData.
         */
        fun fetchLinkItems(viewModel: SearchViewModel, categoryId: String? = null, linkItemIds: Array<String>? = null): LiveData<List<ResolvedLinkItem>> {
            val liveData = MutableLiveData<List<ResolvedLinkItem>>()
            viewModel.viewModelScope.launch {
                try {
                    liveData.value = viewModel.searchInteractor.getLinkItems(categoryId, linkItemIds)
                } catch (e: Throwable) {
                    reportError(viewModel, e)
                }
            }
            return liveData
        }

    }

    /**
     * Example: with three categories, the first two arrivals only mark their entries as fetched,
     * and the third publishes all three sorted; any later arrival publishes again.
     */
    fun updateCategory(items: List<ResolvedLinkItem>, category: CategoryAndSuggestions.Category){
        val categoryAndSuggestions = categoryItems.find { it.category.id == category.id }
        categoryAndSuggestions?.apply {
            this.suggestions = items
            hasFetched = true
        }
        if(categoryItems.all { it.hasFetched }) categories.value = categoryItems.toList().sortedWith(SortOrderComparator<CategoryAndSuggestions>())
    }

    /**
     * True when there is a single link item or there are multiple custom partners; then categories
     * are not loaded and searches pass false as the last argument.
     */
    fun isCustomPartnerSearch(): Boolean = Utils.hasSingleLinkItem()
            || Belsaro.instance.isMultipleCustomPartners
}
