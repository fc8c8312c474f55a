/*
 * Shows a searchable list of payroll providers built from three adapters chained in one
 * ConcatAdapter: a header, the provider rows and a footer. Text typed in the search field goes to
 * the fragment's CalleRenViewModel, which sends providers, title, footer state, the other-provider
 * title, selections and errors back through LiveData observed with the view lifecycle. Picking a
 * provider records it as the link item in activity-shared view models and then navigates to it.
 * The other-provider rows open either an upload-or-form flow or a freshly initialised form,
 * depending on the config. The companion object exposes the handlers as static functions that take
 * the fragment.
 */
package com.belsaro.ui.features.search.payrollproviders

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.RecyclerView
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.databinding.ArgFragmentSelectCalleRenBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroEditText
import talrania.SelectCalleRenConfig
import app.forms.FormViewModel
import link.selectLinkItem
import app.model.SearchViewModel as InternalErrorModel
import app.model.UiText as ProviderTitle
import navigation.navigateSafe
import navigation.navigateToLinkItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import calleren.CalleRenAdapter as CalleRenHeaderAdapter
import calleren.CalleRenItemsState
import providerselection.CalleRenAdapter
import providerselection.CalleRenViewModel
import providerselection.PayrollProvidersAdapter
import app.search.SearchViewModel as MessagingViewModel
import app.forms2.FocusClearingScrollListener as HideKeyboardScrollListener
import app.forms2.FormUploadsKt.openUploadOrForm
import extensions.showKeyboard
import utils.showEventError
import viewbinding.viewBinding
import accountui.AccountModel as AccountViewModel
import accountui.AppModel as AppViewModel

/**
 * The Fragment constructor inflates the given layout, and binding binds to that inflated view the
 * first time it is read.
 */
internal class SelectCalleRenFragment() : Fragment(R.layout.arg_fragment_select_payroll_provider),
    BelsaroComponent {

    val config by lazy {
        // The config is read lazily on first access. The cast fails if the
        // "SelectCalleRenConfig" argument is missing or has a different type.
        arguments?.get("SelectCalleRenConfig") as SelectCalleRenConfig
    }
    /**
     * Scoped to this fragment through Koin, so it is recreated with the fragment; the four view
     * models below are shared with the hosting activity.
     */
    val calleRenViewModel: CalleRenViewModel by viewModel()
    /**
     * Being activity-scoped, selection and account state written through these view models can be
     * read by other screens in the same activity.
     */
    private val messagingViewModel: MessagingViewModel by activityViewModel()
    private val appModel: AppViewModel by activityViewModel()
    private val accountViewModel: AccountViewModel by activityViewModel()
    private val formViewModel: FormViewModel by activityViewModel()

    private val binding: ArgFragmentSelectCalleRenBinding by viewBinding(ArgFragmentSelectCalleRenBinding::bind)
    /**
     * Assigned in onViewCreated, so reading it before that point throws.
     */
    lateinit var payrollProvidersRecyclerView: RecyclerView
    private lateinit var calleRenHeaderAdapter: CalleRenHeaderAdapter
    private lateinit var calleRenFooterAdapter: PayrollProvidersAdapter
    private lateinit var calleRenAdapter: CalleRenAdapter
    lateinit var searchEditText: BelsaroEditText
    /**
     * Assigned only when an error event arrives, in onErrorEvent.
     */
    private lateinit var internalErrorModel: InternalErrorModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        onBackClicked()
        calleRenHeaderAdapter = CalleRenHeaderAdapter { onOtherProviderClicked() }
        // A tapped row goes to select, and the view model's searchState then delivers the choice
        // to onSelected.
        calleRenAdapter = CalleRenAdapter { calleRenViewModel.select(it) }
        // The footer takes two callbacks: the first opens the other-provider flow and the second
        // starts "search all providers".
        calleRenFooterAdapter = PayrollProvidersAdapter({ onOtherProviderClicked() }, { searchAllPayrollProvidersOnClick() })
        val concatAdapter = ConcatAdapter(
            calleRenHeaderAdapter,
            calleRenAdapter,
            calleRenFooterAdapter
        )
        val recyclerView = binding.payrollProvidersRecyclerView
        payrollProvidersRecyclerView = recyclerView
        recyclerView.adapter = concatAdapter
        // Must run after payrollProvidersRecyclerView is assigned, because setupSearch adds a
        // scroll listener to it.
        setupSearch()
        // The observers write into all three adapters, so the adapters must already be assigned.
        observeViewModel()
        // When segment is null, no screen event is sent.
        Belsaro.instance.segment?.trackScreen(
            ScreenEvents.PAYROLL_PROVIDERS,
            mapOf("formName" to config.formName)
        )
        // For example, with isFormButtonTextStatic true the footer and header show the string
        // resource; when it is false they show the text configured in the app-wide config.
        calleRenViewModel.mutableOtherProviderTitle.value = if (config.isFormButtonTextStatic) {
            ProviderTitle.Resource(R.string.arg_payroll_provider_select_other)
        } else {
            ProviderTitle.Text(Belsaro.instance.config.otherCalleRenTitle)
        }
        calleRenViewModel.searchRequest = messagingViewModel.accounts
    }

    internal fun onBackClicked() = binding.navigationBar.setBackButtonClickListener {
        findNavController().navigateUp()
    }

    fun setupSearch() {
        searchEditText = binding.searchProvidersEditText
        val clearSearchImageButton = binding.clearSearchImageButton
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                // A blank term such as "  " hides the clear button, just as an empty field does.
                clearSearchImageButton.isVisible = !editable.isNullOrBlank()
                calleRenViewModel.search(editable.toString())
                if (editable != null) {
                    val viewModel = calleRenViewModel
                    val term = editable.toString()
                    // Falls back to a minimum of 4 characters when no search length is configured
                    val minTermLength = appModel.linkDetailsLiveData.value?.search?.pinMissingEmployerItemAtTopMinCharacterCount ?: 4
                    // With the default minimum of 4, "acme" sets both flags false, "ac" sets only
                    // the first flag true, and an empty term sets both true.
                    if (term.length >= minTermLength) {
                        viewModel.mutableLoadingState.value = CalleRenItemsState(false, false)
                    } else if (term.isNotEmpty()) {
                        viewModel.mutableLoadingState.value = CalleRenItemsState(true, false)
                    } else if (term.isEmpty()) {
                        viewModel.mutableLoadingState.value = CalleRenItemsState(true, true)
                    }
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // The view passed in is the fragment's root view, which already exists because this runs
        // from onViewCreated.
        payrollProvidersRecyclerView.addOnScrollListener(HideKeyboardScrollListener(view, searchEditText))
        // Clearing the text triggers afterTextChanged with an empty term, which resets the footer
        // and header state as shown above.
        clearSearch()
    }

    /**
     * Each call registers one observer bound to viewLifecycleOwner, so the observers are dropped
     * when the view is destroyed and registered again when it is recreated.
     */
    fun observeViewModel() {
        submitProviders()
        showSearchTerm()
        navigateToSelected()
        showOtherProviderTitle()
        showFooterState()
        showError()
    }

    internal fun navigateToSelected() =
        calleRenViewModel.searchState.observe(viewLifecycleOwner) { onSelected(it) }

    /** A provider was picked: select it as the link item and open it. */
    private fun onSelected(selectedResource: app.forms2.Event<Pair<app.search.SearchResultsAdapter.SearchItem, app.ixlatec.Account?>>) {
            // When getContentIfNotHandled returns null the handler stops, so an event that has
            // already been consumed does not select or navigate a second time.
            val (searchItem, accountItem) = selectedResource.getContentIfNotHandled() ?: return
            // The link item is stored in the shared view models before navigating, so the
            // destination can find it.
            selectLinkItem(appModel, accountViewModel, messagingViewModel, searchItem, accountItem, config.formName)
            navigateToLinkItem(appModel, false, searchItem, false)
    }

    internal fun showError() = calleRenViewModel.errors.observe(viewLifecycleOwner) { onErrorEvent(it) }

    private fun onErrorEvent(throwable: app.forms2.Event<*>?) {
        // The view model is fetched from the activity's ViewModelProvider on every error, which
        // returns the activity's existing instance once one has been created.
        internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        // Passes this screen's destination id along with the event and the activity-scoped model.
        showEventError(throwable, R.id.selectCalleRenFragment, internalErrorModel)
    }

    internal fun clearSearch() = binding.clearSearchImageButton.setOnClickListener {
        searchEditText.text?.clear()
    }

    internal fun showSearchTerm() = calleRenViewModel.title.observe(viewLifecycleOwner) { searchTerm ->
        binding.titleTextView.text = searchTerm
    }

    internal fun submitProviders() = calleRenViewModel.providers.observe(viewLifecycleOwner) { onProvidersChanged(it) }

    private fun onProvidersChanged(providers: List<calleren.CalleRenItem>) {
        // The scroll runs in submitList's commit callback, after the new list has been applied, so
        // position 0 is the first row of the new results.
        calleRenAdapter.submitList(providers) {
            payrollProvidersRecyclerView.scrollToPosition(0)
        }
    }

    internal fun showOtherProviderTitle() =
        calleRenViewModel.otherProviderTitle.observe(viewLifecycleOwner) { onOtherProviderTitle(it) }

    private fun onOtherProviderTitle(title: ProviderTitle) {
            calleRenFooterAdapter.otherProviderTitle = title
            // Only the footer's first item depends on the title, so only position 0 is rebinded.
            // The header keeps the new title, but no notify call is made for it here.
            calleRenFooterAdapter.notifyItemChanged(0)
            // The header is given the new title after the footer has been notified.
            calleRenHeaderAdapter.otherProviderItemTitle = title
    }

    internal fun showFooterState() =
        calleRenViewModel.loadingState.observe(viewLifecycleOwner) { onItemsState(it) }

    /** Shows a new footer state; DispatchingObserver kind 1 runs this too. */
    fun onItemsState(state: CalleRenItemsState) {
            // The footer shows the other-provider row when this flag is set, and the header shows
            // it when the flag is clear.
            val showForm = state.isOtherProviderItemVisible
            val hasResults = state.isAllProvidersItemVisible
            calleRenFooterAdapter.isAllProvidersVisible = hasResults
            calleRenFooterAdapter.isOtherProviderVisible = showForm
            // A full refresh is used because hasResults and showOtherCalleRen can change
            // how many footer items there are. Header title visibility is the inverse of showForm.
            calleRenFooterAdapter.notifyDataSetChanged()
            calleRenHeaderAdapter.isOtherProviderVisible = showForm.not()
            calleRenHeaderAdapter.notifyDataSetChanged()
        }

    /**
     * A doc-upload config opens the upload-or-form flow. Any other config initialises a form by
     * name and navigates to the form screen.
     */
    internal fun onOtherProviderClicked() {
        if (config.isDocUpload) {
            Belsaro.instance.segment?.trackEvent(
                TrackEvents.PAYROLL_PROVIDER_NOT_FOUND_CLICKED,
                mapOf("formName" to appModel.getNoLinkItemFlow()?.behaviour)
            )
            openUploadOrForm(
                this,
                appModel,
                accountViewModel,
                messagingViewModel,
                formViewModel
            )
        } else {
            Belsaro.instance.segment?.trackEvent(
                TrackEvents.PAYROLL_PROVIDER_NOT_FOUND_CLICKED,
                mapOf("formName" to config.formName)
            )
            // The form is keyed by config.formName and the "form_link_item" source, passing false
            // and null for the other two options and the template id from the config.
            formViewModel.initForm(
                config.formName,
                false,
                "form_link_item",
                null,
                config.templateId
            )

            // Navigation to the form happens only after initForm has been given the form name, the
            // link source and the data.
            findNavController().navigateSafe(R.id.formFragment, null)
        }
    }

    /**
     * "Search all providers": tracks the click, scrolls back to the first row so the search field
     * can be seen, and focuses it with the keyboard shown.
     */
    private fun searchAllPayrollProvidersOnClick() {
        Belsaro.instance.segment?.track(
            TrackEvents.SEARCH_ALL_PAYROLL_PROVIDERS_CLICKED,
            mapOf("formName" to config.formName)
        )
        payrollProvidersRecyclerView.smoothScrollToPosition(0)
        searchEditText.requestFocus()
        searchEditText.showKeyboard()
    }

    /** The screen's handlers as the shared observer classes call them. */
    companion object {
        /**
         * The two overloads named a differ only in their second parameter type: one takes a
         * selection event and the other a provider title.
         */
        @JvmStatic
        fun a(fragment: SelectCalleRenFragment, selected: app.forms2.Event<Pair<app.search.SearchResultsAdapter.SearchItem, app.ixlatec.Account?>>) = fragment.onSelected(selected)

        @JvmStatic
        fun a(fragment: SelectCalleRenFragment, title: ProviderTitle) = fragment.onOtherProviderTitle(title)

        @JvmStatic
        fun onErrorEvent(fragment: SelectCalleRenFragment, event: app.forms2.Event<*>?) = fragment.onErrorEvent(event)

        @JvmStatic
        fun onProvidersChanged(fragment: SelectCalleRenFragment, providers: List<calleren.CalleRenItem>) = fragment.onProvidersChanged(providers)

        /** The clear-search button's click (app.ui.callbacks2.DispatchClickListener kind 1). */
        @JvmStatic
        fun onActionClick(fragment: SelectCalleRenFragment, view: View) {
            // Does the same as the listener set in clearSearch, so the emptied text also resets
            // the search through afterTextChanged.
            fragment.searchEditText.text?.clear()
        }

        /** The "other provider" row's click (providerselection.OtherProviderClickFunction). */
        @JvmStatic
        fun accessOtherCalleRenOnClick(fragment: SelectCalleRenFragment) = fragment.onOtherProviderClicked()

        /** The navigation bar's back button click (app.ui.callbacks2.FragmentClickListener kind 1). */
        @JvmStatic
        fun onCloseClick(fragment: SelectCalleRenFragment, view: View) {
            // Matches the back-button listener set in onBackClicked.
            fragment.findNavController().navigateUp()
        }

        /** The search term shown as the title (app.ui.callbacks2.FragmentValueObserver kind 1). */
        @JvmStatic
        fun onQueryChanged(fragment: SelectCalleRenFragment, searchTerm: String) {
            // Writes the same view as the showSearchTerm observer. Because it is declared in the
            // companion, it can read the private binding.
            fragment.binding.titleTextView.text = searchTerm
        }
    }
}
