/*
 * Shows a searchable list of link items in one of two modes, chosen by the GROUPING_LINK_ITEM_ID
 * argument: a general search with connected accounts and category suggestions, or a search scoped
 * to one grouping item with a header for it. onViewCreated resets activity-scoped form and image
 * state, registers LiveData observers on the shared view models, and then starts the grouping
 * query or restores the search term. Results flow from linkSearchViewModel.items through
 * onSearchResults into the adapter. List taps and the onStatusChanged and onAccountSelected
 * callbacks all end in onSearchItemClick, which opens an action sheet, opens a grouping list or
 * selects the item and navigates. The cant-find row leads to handleNoLinkItemFlow, which chooses a
 * form, an upload, a host callback or a provider-selection screen from the configured behaviour.
 */
package com.belsaro.ui.features.search

import actionsheet.ActionItem as ActionSheetButton
import actionsheet.ActionSheetModel
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.camera.core.Utils
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DiffUtil
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import app.consent.ConsentFlowStep as NoLinkItemBehaviour
import extensions.goneIf
import extensions.hideKeyboard
import extensions.showKeyboard
import features.isMboIntegrationEnabled
import app.forms.FormViewModel
import app.mfa.ImageListViewModel
import java.util.Locale
import kotlinx.android.synthetic.main.arg_fragment_search.*
import kotlinx.coroutines.Job
import io.ui.ConnectedAccountListener
import io.ui.StatusListener
import app.model.SearchViewModel as InternalErrorModel
import app.model.PartnerLinkData
import app.link.login.LoginNavigator
import app.search.SearchResultsAdapter as SearchAdapter
import app.search.SearchTextWatcher as SearchTextChangeHandler
import app.search.SearchViewModel as MessagingViewModel
import link.selectLinkItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import talrania.SelectCalleRenConfig
import app.belsaro.api.Api
import app.deeplink.ResolvedLinkItem
import logos.loadLogo
import app.forms2.ScrollAlphaController as ScrollShadow
import app.forms2.ActionDiffCallback as SearchItemsDiffCallback
import app.forms2.Selectable
import app.forms2.FocusClearingScrollListener as ShadowScrollListener
import app.forms2.FormUploadsKt.openUploadOrForm
import utils.showEventError
import app.forms2.Event
import app.belsaro.login.LoginFormViewModel as ValidationListModel
import accountui.AccountModel
import accountui.AppModel
import app.ui.widget2.TextChangeWatcher

/**
 * isSelected, onStatusChanged and onAccountSelected are the entry points for the listener
 * interfaces this class implements, and the last two both lead into onSearchItemClick. UI
 * references are kotlinx synthetic properties from arg_fragment_search, so they resolve against
 * the fragment's current view.
 */
internal class SearchFragment : BaseFragment(), Selectable, BelsaroComponent, StatusListener,
    ConnectedAccountListener {

    /**
     * Injected through Koin. Its userId goes with both publicBi events sent here, and in search
     * mode its errors LiveData is routed to onErrorEvent.
     */
    private val sessionTracker: Api by inject()

    /**
     * Activity-scoped model that is passed to showEventError for every error event handled by this
     * screen.
     */
    private lateinit var internalErrorModel: InternalErrorModel

    /**
     * Activity-scoped model that onSearchItemClick fills with the continue and cancel buttons
     * before it shows ModalBottomSheet.
     */
    private lateinit var actionSheetModel: ActionSheetModel
    /**
     * Stays null unless onViewCreated passes the API host check, so every use outside that check
     * goes through ?.
     */
    private var linkItemsAdapter: SearchAdapter? = null
    var job: Job? = null

    /**
     * Set in onViewCreated from the same argument that hasGroupingLinkItem reads; a non-null value
     * means grouping mode.
     */
    internal var groupingLinkItemId: String? = null

    /**
     * Assigned in onViewCreated before the host check. onSearchResults calls applyScroll(0) on it
     * after each new list.
     */
    private lateinit var scrollShadow: ScrollShadow
    /**
     * Read for analytics and for the length check that pins the cant-find row, with blank values
     * sent to analytics as null. onSearchItemClick copies it into linkSearchViewModel.term.
     */
    var searchTerm: String? = null

    /**
     * All four are Koin shared view models scoped to the activity. Term, scope, items and accounts
     * therefore outlive this fragment's view, which is how onViewCreated can restore an earlier
     * term.
     */
    internal val linkSearchViewModel by sharedViewModel<MessagingViewModel>()
    private val linkItemsViewModel by sharedViewModel<AppModel>()
    private val accountsViewModel by sharedViewModel<AccountModel>()
    private val linkItemFormViewModel by sharedViewModel<FormViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.arg_fragment_search, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs after onViewCreated and again on every return to the screen. Grouping mode leaves the
     * field unfocused with the keyboard hidden; search mode keeps a restored term or clears the
     * field and refocuses it.
     */
    override fun onResume() {
        super.onResume()

        if (hasGroupingLinkItem()) {
            getSearchEditText().clearFocus()
            view?.hideKeyboard()
            return
        }

        // When onViewCreated restored a stored term, the category suggestions stay hidden.
        // Otherwise the field is emptied and focused for a new search.
        if (!linkSearchViewModel.term.isNullOrBlank()) {
            categoryView.visibility = View.GONE
        } else {
            // Clearing the text fires the attached text watchers, so the search watcher and the
            // clear-button watcher both run with empty text.
            clearSearchText()

            // Request focus and show keyboard after clearing text
            getSearchEditText().requestFocus()
            view?.showKeyboard()
        }
    }

    /**
     * Both fields exist in the layout, and bindGroupingHeader hides searchEditText in grouping
     * mode. Reads, writes and listeners go through this choice to reach the field that is visible.
     */
    private fun getSearchEditText(): EditText {
        return if (hasGroupingLinkItem()) {
            groupingSearchEditText
        } else {
            searchEditText
        }
    }

    /**
     * Also called by the clear button. The focus steps run only when the field has no focus, so a
     * tap on clear while typing only empties the text; callOnClick runs any click listener set on
     * the field.
     */
    private fun clearSearchText() {
        getSearchEditText().text?.clear()
        if (!getSearchEditText().hasFocus()) {
            getSearchEditText().requestFocus()
            getSearchEditText().callOnClick()
            getSearchEditText().showKeyboard()
        }
    }

    /**
     * Order matters here. View models are fetched before the observers are registered, the
     * observers are registered before the first query, and the restored term is set before the
     * search text watcher is attached. The outer try reports any failure, which can leave later
     * setup steps undone.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // Check for grouping arguments
            groupingLinkItemId = arguments?.getString("GROUPING_LINK_ITEM_ID")

            // Providers scoped to the activity, so these instances are shared with other fragments
            // of the same activity rather than created per fragment.
            internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
            actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)

            // Clear input field state between sessions.
            ViewModelProvider(requireActivity()).get(ValidationListModel::class.java).apply {
                textValues.clear()
                fieldErrors.clear()
                selectedOptions.clear()
                touchedFields.clear()
            }

            // Image list state from an earlier flow is also dropped before this screen starts.
            ViewModelProvider(requireActivity()).get(ImageListViewModel::class.java).clear()

            // Each observer uses viewLifecycleOwner, so it is removed with the view and added
            // again on the next onViewCreated, and LiveData hands the latest stored value to each
            // new observer.
            observeCategoryState()
            observeLinkItemErrors()
            observeSearchResults()
            observeLoadingStates()
            setupNavigationButton()

            // Customisation is on only when a no-link-item flow exists, that flow is enabled and
            // isMboIntegrationEnabled() is true; a missing flow turns it off. For example, an
            // enabled flow with the integration check false gives false, and onSearchResults then
            // hides the cant-find row.
            linkItemsViewModel.getNoLinkItemFlow()?.let {
                linkSearchViewModel.isNoLinkItemCustomizationEnabled = it.isEnabled &&
                    isMboIntegrationEnabled()
            } ?: run {
                linkSearchViewModel.isNoLinkItemCustomizationEnabled = false
            }

            // Nulls are posted to discard the link item and account left selected in these shared
            // flows, so observers do not act on a stale value when the screen reopens.
            linkItemsViewModel.apply {
                linkItem.postValue(null)
                accountId.postValue(null)
            }

            // Grouping mode resets the shared search state before loading. The term is cleared, the
            // search is scoped to the grouping, and the previous grouping result is dropped so old
            // items do not show.
            if (groupingLinkItemId != null) {
                // Grouping mode
                ViewCompat.setElevation(view, 0.5f)
                linkSearchViewModel.apply {
                    term = null
                    searchScope = groupingLinkItemId!!
                    linkItems = null
                    // Called after term, searchScope and linkItems are reset. Results that arrive
                    // on items reach onSearchResults through the observer registered above.
                    queryCurrentList()
                }
                accountsViewModel.isInGroupingMode = true
            } else {
                // Search mode
                observeSearchState()
                // This first accounts load passes no callback. Later loads from onLoadingChanged
                // and onTokenReady pass one that forwards the accounts to accountsViewModel.
                linkSearchViewModel.getAccounts(null, false)
                navigationBar.setConnectedAccountsVisibility(true)

                observeSuggestions()

                // A term is restored when one is stored, and always when multiple custom partners
                // are set; in that second case the term can be null and the field is set empty.
                // setText runs before the search watcher is attached below, so the watcher misses
                // this text and updateSearchTerm is called directly.
                if (!linkSearchViewModel.term.isNullOrBlank() ||
                    Belsaro.getInstance().isMultipleCustomPartners
                ) {
                    getSearchEditText().setText(linkSearchViewModel.term)
                    linkSearchViewModel.updateSearchTerm(linkSearchViewModel.term, null)
                }
            }

            val recyclerView = linkItemsRecyclerView
            val divider = shadowLine
            // Built outside the host check, so onSearchResults can always reach it.
            scrollShadow = ScrollShadow(recyclerView, divider)

            // The adapter, header, text listeners, list setup and pending accounts are all set up
            // only inside this check. When the check fails, the list has no adapter and the field
            // has no listeners.
            if (Belsaro.getInstance().config.apiHost != "") {
                // The adapter calls onSearchItemClick for result taps and onCantFindLinkItem for
                // the cant-find row, whose title comes from the config.
                linkItemsAdapter =
                    SearchAdapter(
                        linkItemsViewModel,
                        ::onSearchItemClick,
                        ::onCantFindLinkItem,
                        Belsaro.getInstance().config.cantFindLinkItemTitle
                    )

                if (hasGroupingLinkItem()) {
                    // Header data comes from partnerLinkData, which onSearchItemClick stores on
                    // the shared model before it navigates with a grouping id.
                    bindGroupingHeader(linkSearchViewModel.partnerLinkData)
                } else {
                    groupedLinkItemViewGroup.visibility = View.GONE
                    // The configured placeholder takes precedence, and the string resource is used
                    // only when it is null.
                    searchHint.text =
                        Belsaro.getInstance().config.searchInputPlaceholder
                            ?: getString(R.string.arg_search_placeholder)
                }

                // A failure while attaching listeners is reported, but setup goes on, so the list
                // and pending accounts still load.
                try {
                    // Listen for input search text changes
                    getSearchEditText().addTextChangedListener(SearchTextChangeHandler(this))
                    setupClearButton()
                } catch (e: Exception) {
                    reportException(e)
                }

                setupRecyclerView()

                // Both pending-account values are cleared before the new fetch, so an earlier
                // result is not taken as current.
                accountsViewModel.apply {
                    pendingAccountsEmpty.postValue(null)
                    pendingAccounts.postValue(null)
                    getPendingAccounts()
                }
            }

            // Screen and open events are sent in both modes, but only if nothing above threw
            // first.
            Belsaro.getInstance().segment?.trackScreen(ScreenEvents.SEARCH, null)
            Belsaro.getInstance().publicBi?.sendAppUpdateEvent(
                "search - opened", null, null, emptyMap(), sessionTracker.userId
            )
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /** Reports an exception from the search text watcher (see reportException). */
    internal fun handleError(e: Exception): Nothing = reportException(e)

    /**
     * Reads the argument on each call instead of using groupingLinkItemId, so it gives the right
     * answer even before onViewCreated sets that field.
     */
    internal fun hasGroupingLinkItem(): Boolean = arguments?.getString("GROUPING_LINK_ITEM_ID") != null

    /**
     * Hides the keyboard, clears the shared search state, navigates up and reports the selection
     * as handled.
     */
    override fun isSelected(): Boolean {
        view?.hideKeyboard()

        linkSearchViewModel.clearSearch()

        findNavController().navigateUp()

        return true
    }

    /**
     * Called when the user clicks on the 'cant find link item' item in the recycler view.
     */
    private fun onCantFindLinkItem() {
        try {
            // The event records the term, with a blank term sent as null, along with the
            // configured behaviour. The keyboard is then hidden before control passes to
            // handleNoLinkItemFlow.
            Belsaro.getInstance().segment?.track(
                TrackEvents.CANT_FIND_YOUR_EMPLOYER_CLICKED,
                mapOf(
                    "term" to searchTerm?.ifBlank { null },
                    "noResultsFlow" to linkItemsViewModel.getNoLinkItemFlow()?.behaviour
                )
            )
            view?.hideKeyboard()
            handleNoLinkItemFlow()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * inputSearchTerm only sets the suggestionsTab value, and isFromConnectedAccount only
     * suppresses the click event. Items that are neither a grouping nor integrated open an action
     * sheet. Grouping items open a scoped list, and all other items are selected and then
     * navigated to.
     */
    private fun onSearchItemClick(
        selectedItem: SearchAdapter.SearchItem,
        inputSearchTerm: String? = null,
        isFromConnectedAccount: Boolean = false
    ) {
        // Link items without grouping or integration get an action sheet first
        if (!selectedItem.dataPartner.isGrouping && !selectedItem.dataPartner.hasIntegration()) {
            view?.hideKeyboard()

            // Scannerless Link Item
            Belsaro.getInstance().segment?.track(
                TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SHEET_OPENED,
                mapOf("linkItem" to selectedItem.dataPartner.id)
            )
            // The model is filled before the bottom sheet is shown. Continue tracks the choice and
            // navigates to the item; cancel only tracks it.
            actionSheetModel.show(
                listOf(
                    ActionSheetButton(
                        getString(R.string.arg_continue),
                        {
                            Belsaro.getInstance().segment?.track(
                                TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SET,
                                mapOf("linkItem" to selectedItem.dataPartner.id, "action" to "continue")
                            )
                            // This path goes straight to LoginNavigator, without the
                            // findAccountFor and selectLinkItem steps of the integrated path
                            // below.
                            LoginNavigator.navigateToLinkItem(this, linkItemsViewModel, false, selectedItem, false)
                        },
                        true,
                        false
                    ),
                    ActionSheetButton(
                        requireContext().getString(R.string.arg_cancel),
                        {
                            Belsaro.getInstance().segment?.track(
                                TrackEvents.SCANNERLESS_LINK_ITEM_ACTION_SET,
                                mapOf("linkItem" to selectedItem.dataPartner.id, "action" to "cancel")
                            )
                        },
                        false,
                        false
                    )
                ),
                selectedItem.dataPartner.name,
                "Connect to your payroll account by logging in to your payroll provider."
            )
            ModalBottomSheet().show(parentFragmentManager, null)
        } else {
            try {
                // Storing the term in the shared model lets a later onViewCreated put it back into
                // the field.
                linkSearchViewModel.term = searchTerm

                val position = linkSearchViewModel.items.value?.indexOf(selectedItem)
                // The rank is one-based and null when unknown. For example, an item at index 2
                // gives rank 3, while an item missing from the list (index -1) or a null list
                // gives null.
                val searchPosition = if (position != null && position != -1) position + 1 else null

                if (!isFromConnectedAccount) {
                    // A blank or missing input term is tracked as "search". Otherwise the input is
                    // lowercased with the default locale, so "Recent" is sent as "recent".
                    val searchType = if (inputSearchTerm.isNullOrBlank()) {
                        "search"
                    } else {
                        inputSearchTerm.lowercase(Locale.getDefault())
                    }

                    Belsaro.getInstance().segment?.track(
                        TrackEvents.LINK_ITEM_CLICKED,
                        mapOf(
                            "term" to searchTerm?.ifBlank { null },
                            "linkItem" to selectedItem.dataPartner.id,
                            "rank" to searchPosition,
                            "suggestionsTab" to searchType
                        )
                    )
                }
                // Sent for every click on this path, including connected-account clicks that skip
                // the event above.
                Belsaro.getInstance().publicBi?.sendAppUpdateEvent(
                    "search - link item selected",
                    null,
                    null,
                    mapOf("term" to searchTerm?.ifBlank { null }),
                    sessionTracker.userId
                )

                // The grouping id goes into the navigation arguments and the item's data into
                // partnerLinkData, which bindGroupingHeader reads from the shared model.
                if (selectedItem.dataPartner.isGrouping) {
                    // Handle grouping link item
                    val bundle = Bundle().apply {
                        putString("GROUPING_LINK_ITEM_ID", selectedItem.dataPartner.id)
                    }
                    linkSearchViewModel.partnerLinkData = PartnerLinkData(
                        selectedItem.dataPartner,
                        selectedItem.loginHint,
                        selectedItem.partnerStatus,
                        selectedItem.accountId,
                        selectedItem.partnerErrorCode,
                        selectedItem.payDistributionStatus,
                        selectedItem.payDistributionError,
                    )
                    LoginNavigator.navigateSlide(findNavController(), R.id.listFragment, bundle)
                } else {
                    // findAccountFor can return null, as the null check in observeSuggestions
                    // shows. selectLinkItem receives whatever it returns, before the navigation.
                    val navEvent = linkSearchViewModel.findAccountFor(selectedItem)

                    selectLinkItem(
                        linkItemsViewModel,
                        accountsViewModel,
                        linkSearchViewModel,
                        selectedItem,
                        navEvent
                    )

                    LoginNavigator.navigateToLinkItem(this, linkItemsViewModel, false, selectedItem, false)
                }
            } catch (e: Exception) {
                reportException(e)
            }
        }
    }

    /**
     * Errors from the search view model go through the same onErrorEvent as the Api errors
     * observed in search mode.
     */
    private fun observeLinkItemErrors() {
        linkSearchViewModel.error.observe(viewLifecycleOwner) { onErrorEvent(it) }
    }

    /**
     * Every error event goes to showEventError with the listFragment destination and the
     * activity-scoped internalErrorModel.
     */
    private fun onErrorEvent(event: Event<*>?) {
            showEventError(event, R.id.listFragment, internalErrorModel)
    }

    /**
     * Observes the category suggestions and shows them in the category view.
     */
    private fun observeCategoryState() {
        linkSearchViewModel.categories.observe(viewLifecycleOwner) { list -> onCategories(list) }
    }

    /**
     * A null list leaves the category view unchanged. A non-null list shows the suggestions and
     * sets this fragment as their click listener.
     */
    private fun onCategories(list: List<talrania.CategoryAndSuggestions>?) {
            if (list != null) {
                categoryView.setSuggestionsAndShowComponent(list)
                categoryView.setClickListener(this)
            }
    }

    private fun setupNavigationButton() {
        try {
            // groupingLinkItemId and hasGroupingLinkItem come from the same argument, so the first
            // inner clause is always false when this is evaluated. The back button therefore
            // appears only in grouping mode when Utils.hasSingleLinkItem() is false. Every other case gets a close
            // button that finishes the activity.
            val showBackButton = groupingLinkItemId != null &&
                !((!hasGroupingLinkItem() && Belsaro.getInstance().isMultipleCustomPartners) ||
                    (hasGroupingLinkItem() && Utils.hasSingleLinkItem()))

            if (showBackButton) {
                navigationBar.setBackButtonClickListener { onBackClicked() }
            } else {
                navigationBar.setCloseButtonClickListener { onCloseClicked() }
            }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /**
     * Hands the back tap to the activity's back press handling instead of navigating itself.
     */
    private fun onBackClicked() {
                    requireActivity().onBackPressed()
    }

    /**
     * Records "x" as the segment button and hides the keyboard, then finishes the whole activity
     * rather than popping only this fragment.
     */
    private fun onCloseClicked() {
                    Belsaro.getInstance().segment?.button = "x"
                    view?.hideKeyboard()
                    activity?.finish()
    }

    /**
     * Registered only in search mode, so grouping mode never routes Api errors here.
     */
    private fun observeSearchState() {
        sessionTracker.errors.observe(viewLifecycleOwner) { onErrorEvent(it) }
    }

    /**
     * Each emission rebuilds the bar. Every item is paired with whether findAccountFor returns a
     * connected account, and a null account counts as not connected. The fragment is then set
     * again as the bar's click listener.
     */
    private fun observeSuggestions() {
        linkSearchViewModel.connectedAccounts.observe(viewLifecycleOwner) { searchItems ->
            navigationBar.setConnectedAccounts(
                searchItems.map {
                    Pair(it, linkSearchViewModel.findAccountFor(it)?.isConnected() == true)
                }
            )

            navigationBar.setConnectedAccountClickListener(this)
        }
    }

    /**
     * Both triggers reload accounts with the same callback, so accountsViewModel is updated
     * whether loading turns true or the token becomes ready.
     */
    private fun observeLoadingStates() {
        linkSearchViewModel.loading.observe(viewLifecycleOwner) { areAnyPendingAccounts -> onLoadingChanged(areAnyPendingAccounts) }
        linkItemsViewModel.tokenReadyLiveData.observe(viewLifecycleOwner) { onTokenReady(it) }
    }

    /** Accounts still pending: load them again. */
    private fun onLoadingChanged(areAnyPendingAccounts: Boolean) {
            // A false value does nothing. A true value starts another load and passes the accounts
            // to accountsViewModel.
            if (areAnyPendingAccounts) {
                linkSearchViewModel.getAccounts({ accounts ->
                    accountsViewModel.updateAccounts(accounts)
                }, false)
            }
    }

    /** The user token is ready: load the accounts. */
    private fun onTokenReady(ready: Boolean) {
            if (ready) {
                linkSearchViewModel.getAccounts({ accounts ->
                    accountsViewModel.updateAccounts(accounts)
                }, false)
            }
    }

    /**
     * The try covers only the registration; an exception thrown later inside onSearchResults is
     * not caught here.
     */
    private fun observeSearchResults() {
        try {
            linkSearchViewModel.items.observe(viewLifecycleOwner) { itemList -> onSearchResults(itemList) }
        } catch (e: Exception) {
            reportException(e)
        }
    }

    /** Shows a new list of search results. */
    private fun onSearchResults(itemList: List<SearchAdapter.SearchItem>) {
                // The cant-find row is pinned at the top only when the term is long enough and the
                // config allows it. The threshold comes from link details and defaults to 5, so
                // with that default "acme" (4) stays unpinned and "acme co" (7) is pinned.
                val termLength = searchTerm?.length ?: 0
                val minimumTermLength =
                    linkItemsViewModel.linkDetailsLiveData.value?.search?.pinMissingEmployerItemAtTopMinCharacterCount ?: 5
                val showCantFindLinkItemAtTop = termLength >= minimumTermLength &&
                    Belsaro.getInstance().config.showCantFindLinkItemAtTop

                // The row appears at all only when customisation is enabled and the view model
                // reports results.
                linkItemsAdapter?.let { adapter ->
                    adapter.showCantFindItem = linkSearchViewModel.isNoLinkItemCustomizationEnabled &&
                        linkSearchViewModel.hasResults
                    adapter.cantFindItemAtTop = showCantFindLinkItemAtTop
                    // The diff compares the new list with the adapter's current items, so it must
                    // be computed before items is replaced; the updates are dispatched after the
                    // swap.
                    val diffResult = DiffUtil.calculateDiff(SearchItemsDiffCallback(itemList, adapter.items))
                    adapter.items = itemList
                    diffResult.dispatchUpdatesTo(adapter)
                }
                linkItemsAdapter?.notifyDataSetChanged()

                scrollShadow.applyScroll(0)
    }

    /**
     * Runs the configured behaviour for when the user can't find a link item.
     */
    private fun handleNoLinkItemFlow() {
        // A null behaviour means the configured value is one this code does not support; it is
        // only logged, with no navigation.
        when (val noLinkItemBehaviour = linkItemsViewModel.getNoLinkItemBehaviour()) {
            null -> {
                exceptionHandler.captureMessage("A client customisation with an unsupported no_link_item_flow.behaviour value has been detected")
            }

            NoLinkItemBehaviour.PAYROLL_PROVIDER_SELECTION_WITH_INCOME_SOURCE_FORM,
            NoLinkItemBehaviour.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM,
            -> {
                // Both provider-selection behaviours open the same destination, and isDocUpload
                // tells them apart because it is true only for the doc-upload variant. The
                // behaviour's id scopes the selection, and the flow template falls back to an
                // empty string when there is no flow.
                val navController = findNavController()
                val calleRenAction = R.id.action_searchFragment_to_selectCalleRenFragment
                val scopeIdentifier = noLinkItemBehaviour.id
                val isDocUpload =
                    noLinkItemBehaviour == NoLinkItemBehaviour.PAYROLL_PROVIDER_SELECTION_WITH_DOC_UPLOAD_FORM

                val calleRenConfig = SelectCalleRenConfig(
                    scopeIdentifier,
                    isDocUpload,
                    linkItemsViewModel.getNoLinkItemFlow()?.template ?: "",
                    null,
                    false
                )

                val navArgs = bundleOf("SelectCalleRenConfig" to calleRenConfig)
                LoginNavigator.safeNavigate(navController, calleRenAction, navArgs)
            }

            NoLinkItemBehaviour.DOC_UPLOAD_FORM -> {
                // Hands the whole decision between upload and form to openUploadOrForm, passing
                // all four shared view models.
                openUploadOrForm(
                    this,
                    linkItemsViewModel,
                    accountsViewModel,
                    linkSearchViewModel,
                    linkItemFormViewModel,
                )
            }

            NoLinkItemBehaviour.CALLBACK -> {
                // Passes the text typed so far to the host callback, then hides the keyboard and
                // closes the activity. With no callback configured, the tap does nothing.
                val onCantFindLinkItemClicked = Belsaro.getInstance().config.onCantFindLinkItemClicked
                if (onCantFindLinkItemClicked != null) {
                    onCantFindLinkItemClicked.invoke(getSearchEditText().text.toString())
                    view?.hideKeyboard()
                    activity?.finish()
                }
            }

            NoLinkItemBehaviour.INCOME_SOURCE_FORM -> {
                // The form is set up before navigating, using the flow's behaviour and template,
                // and each falls back to an empty string when no flow exists.
                linkItemFormViewModel.initForm(
                    linkItemsViewModel.getNoLinkItemFlow()?.behaviour ?: "",
                    false,
                    "form_link_item",
                    null,
                    linkItemsViewModel.getNoLinkItemFlow()?.template ?: ""
                )
                LoginNavigator.safeNavigate(findNavController(), R.id.formFragment, null)
            }

            else -> Unit
        }
    }

    /**
     * Runs only inside the host check, after the adapter is built. It attaches the layout manager,
     * the adapter and a scroll listener given the view and searchEditText.
     */
    private fun setupRecyclerView() {
        val recyclerView = linkItemsRecyclerView
        recyclerView.layoutManager =
            SafeGridLayoutManager(recyclerView.context, 1, 1, false)
        linkItemsRecyclerView.adapter = linkItemsAdapter
        recyclerView.addOnScrollListener(
            ShadowScrollListener(view, searchEditText)
        )
    }

    private fun setupClearButton() {
        // The clear button is gone while the field text is blank. It has its own watcher alongside
        // the search one, and the first call below sets it correctly for text restored in
        // onViewCreated.
        val updateClearButton = {
            searchClearButton.goneIf(getSearchEditText().text.isNullOrBlank())
        }

        // Listen to text changes
        getSearchEditText().addTextChangedListener(
            TextChangeWatcher { updateClearButton() }
        )

        // Initial state
        updateClearButton()

        // A tap records SEARCH_CLEARED and then runs clearSearchText, which also refocuses the
        // field if needed.
        searchClearButton.setOnClickListener {
            Belsaro.getInstance().segment?.track(TrackEvents.SEARCH_CLEARED, emptyMap())
            clearSearchText()
        }
    }

    /**
     * Starts from a clone of the current layout, so only the clear button's constraints change.
     * Its top and bottom match the grouping field, which centres it vertically, and its end sits
     * 32dp from the parent's end; the grouping icon is then set.
     */
    private fun updateGroupingLayout() {
        val constraintSet = ConstraintSet()
        constraintSet.clone(searchLayout)

        constraintSet.connect(
            searchClearButton.id,
            ConstraintSet.TOP,
            groupingSearchEditText.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            searchClearButton.id,
            ConstraintSet.BOTTOM,
            groupingSearchEditText.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            searchClearButton.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END,
            resources.getDimensionPixelOffset(R.dimen.arg_32dp)
        )
        constraintSet.applyTo(searchLayout)
        searchClearButton.setImageResource(R.drawable.arg_ic_grouping_search_clear)
    }

    /**
     * The metadata string becomes inputSearchTerm, so onSearchItemClick tracks it as
     * suggestionsTab after lowercasing.
     */
    override fun onStatusChanged(linkItem: ResolvedLinkItem, analyticMetadata: String) {
        onSearchItemClick(linkSearchViewModel.toUiItem(linkItem), analyticMetadata)
    }

    /**
     * Passing isFromConnectedAccount as true skips the LINK_ITEM_CLICKED event but keeps the
     * publicBi event and the navigation.
     */
    override fun onAccountSelected(linkItem: SearchAdapter.SearchItem) {
        onSearchItemClick(linkItem, isFromConnectedAccount = true)
    }

    /**
     * The title falls back from longName to name to an empty string. The subtitle uses the
     * grouping description or a formatted default with that name. The regular field and hint are
     * hidden, the clear button is moved, the logo appears after 100 ms, and focusing the grouping
     * field moves it to the top.
     */
    private fun bindGroupingHeader(lItem: PartnerLinkData?) {
        try {
            val linkItemName = lItem?.dataPartner?.longName ?: lItem?.dataPartner?.name ?: ""
            groupedLinkItemViewGroup.visibility = View.VISIBLE
            groupingTitle.text = linkItemName
            groupingSubtitle.text = lItem?.dataPartner?.groupingDescription ?: getString(
                R.string.arg_grouping_link_item_subtitle,
                linkItemName
            )
            groupingSearchEditText.hint =
                getString(R.string.arg_search_platform_placeholder, linkItemName)

            // Hide regular search elements
            searchEditText.visibility = View.GONE
            searchHint.visibility = View.GONE

            updateGroupingLayout()

            // Show nav bar logo after delay
            lItem?.dataPartner?.let { link ->
                Handler(Looper.getMainLooper()).postDelayed({
                    try {
                        navBarLinkItemLogo.visibility = View.VISIBLE
                        navBarLinkItemLogo.loadLogo(link, null, null)
                    } catch (e: Exception) {
                        reportException(e)
                    }
                }, 100)
            }

            // Handle focus changes for search input
            val focusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    getSearchEditText().showKeyboard()

                    // On the first focus the title and subtitle are removed from searchLayout, so
                    // later focus changes find them already gone.
                    searchLayout.removeView(groupingTitle)
                    searchLayout.removeView(groupingSubtitle)

                    // The clone is taken after the removal, so the new constraints describe the
                    // layout without the title and subtitle. The field is pinned 8dp below the
                    // parent's top and stretched between its left and right edges.
                    val newConstraints = ConstraintSet()
                    newConstraints.clone(searchLayout)

                    // Position search input at top with padding
                    newConstraints.clear(groupingSearchEditText.id, ConstraintSet.TOP)
                    newConstraints.connect(
                        groupingSearchEditText.id,
                        ConstraintSet.TOP,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.TOP,
                        resources.getDimensionPixelOffset(R.dimen.arg_8dp)
                    )
                    newConstraints.connect(
                        groupingSearchEditText.id,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )
                    newConstraints.connect(
                        groupingSearchEditText.id,
                        ConstraintSet.RIGHT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.RIGHT
                    )

                    newConstraints.applyTo(searchLayout)

                    val transition = ChangeBounds()
                    TransitionManager.beginDelayedTransition(searchRoot, transition)
                }
            }

            // Apply focus change listener
            groupingSearchEditText.onFocusChangeListener = focusChangeListener
        } catch (e: Exception) {
            reportException(e)
        }
    }

    companion object {
        /** How long the connected accounts wait before they are loaded again while one is still in progress (ms). */
        const val POLL_DELAY = 3000L

        // The screen's handlers as the shared observer and click listener classes call them.
        @JvmStatic
        fun a(fragment: SearchFragment, event: Event<*>?) = fragment.onErrorEvent(event)

        /**
         * Both Event overloads call onErrorEvent. The name a is reused across different parameter
         * types, so the argument type picks the overload.
         */
        @JvmStatic
        fun b(fragment: SearchFragment, event: Event<*>?) = fragment.onErrorEvent(event)

        @JvmStatic
        fun a(fragment: SearchFragment, list: List<talrania.CategoryAndSuggestions>?) = fragment.onCategories(list)

        @JvmStatic
        fun c(fragment: SearchFragment, itemList: List<SearchAdapter.SearchItem>) = fragment.onSearchResults(itemList)

        @JvmStatic
        fun a(fragment: SearchFragment, areAnyPendingAccounts: Boolean) = fragment.onLoadingChanged(areAnyPendingAccounts)

        @JvmStatic
        fun b(fragment: SearchFragment, ready: Boolean) = fragment.onTokenReady(ready)

        /**
         * The view argument is not used; these two forward clicks to onBackClicked and
         * onCloseClicked.
         */
        @JvmStatic
        fun a(fragment: SearchFragment, view: View) = fragment.onBackClicked()

        @JvmStatic
        fun b(fragment: SearchFragment, view: View) = fragment.onCloseClicked()
    }
}
