/*
 * Shows a screen saying that a link item is disabled and, when that item names an alternate,
 * offers a button leading to the alternate. onCreate takes the data partner from the shared
 * AppModel's link item and gives it to a screen-scoped AlternateViewModel, together with a loader
 * that calls back into AppModel. onViewCreated observes that view model's state, seeds it with
 * InitialState, and, when an alternate id exists, feeds the loader's LiveData through
 * AlternateObserver. Every state change goes through the companion's onStateChanged: InitialState
 * fills the header, text and footer button, and AlternateButtonState turns the action button into
 * a link to the alternate. Auth-state events can send the user to the token-expiry screen.
 */
package com.belsaro.ui.features.search.linkitemdisabled

import accountui.AccountModel
import accountui.AppModel
import app.viewmodel.alternate.AlternateObserver
import app.viewmodel.alternate.AlternateViewModel
import app.viewmodel.alternate.LinkState
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Utils
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ixlatec.Account
import app.ixlatec.LinkItemSearchResponse
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroHeaderView
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import app.forms2.Event
import app.forms2.Selectable
import io.ui.LinkItemIcon
import link.selectLinkItem
import navigation.navigateNoAnimation
import extensions.setGone
import navigation.navigateToLinkItem
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.search.SearchViewModel as MessagingViewModel
import app.search.SearchResultsAdapter
import app.belsaro.api.Api
import extensions.setAccessibilityScreenTitle

/**
 * A fragment to show that a link item is currently disabled.
 */
internal class LinkItemDisabledFragment : Fragment(), Selectable, BelsaroComponent {

    private val sessionService by inject<Api>()
    private val searchViewModel by sharedViewModel<AppModel>()
    val linkItemViewModel by sharedViewModel<AccountModel>()
    private val paymentViewModel by sharedViewModel<MessagingViewModel>()
    private val disabledViewModel by viewModel<AlternateViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the shared link item or its dataPartner is null, so this screen can't be
        // opened without one. It must run before onViewCreated, which reads
        // disabledViewModel.linkItem.
        disabledViewModel.linkItem =
            searchViewModel.linkItem.value?.dataPartner
                ?: throw IllegalStateException("Link items is required for `DataPartnerDisabledFragment`")
        // The loader is called later, at most once per onViewCreated and only when an alternate id
        // exists; its query is that id.
        disabledViewModel.itemLoader = { query ->
            searchViewModel.loadLinkItemAndAccount(query, false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.arg_fragment_link_item_disabled, container, false)

    override fun onResume() {
        super.onResume()
        view?.setAccessibilityScreenTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Sets the root view's translationZ to 1 so it draws above sibling views that have lower
        // elevation.
        ViewCompat.setTranslationZ(view, 1f)
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed, while the view
        // model keeps its state for the next view.
        disabledViewModel.state.observe(viewLifecycleOwner) { state ->
            onStateChanged(this, state)
        }

        // Publish the initial state and, when the link item points to an alternate one, load it
        val viewModel = disabledViewModel
        val alternateLinkItemId = viewModel.linkItem.alternateLinkItem
        // The flag is true only when an alternate id is present. bindLinkItem then hides the
        // action button until an AlternateButtonState makes it visible again. With no alternate,
        // the flag is false and the button stays shown as OK or Return to search.
        viewModel.state.value =
            LinkState.InitialState(viewModel.linkItem, alternateLinkItemId != null)
        if (alternateLinkItemId != null) {
            // Each value the loader's LiveData emits goes to AlternateObserver, which is given the
            // view model; any states it produces reach onStateChanged through the observer above.
            viewModel.state.addSource(
                viewModel.itemLoader(alternateLinkItemId),
                AlternateObserver(viewModel)
            )
        }
        observeSession()
        setupNavigationBar()
    }

    private fun observeSession() {
        sessionService.getAuthState().observe(viewLifecycleOwner) { event ->
            onTokenExpired(this, event)
        }
    }

    private fun setupNavigationBar() {
        // The same canReturnToSearch check picks the handler here and in isSelected. When true,
        // the bar's back button presses back; otherwise its close button does, after recording
        // "x".
        if (Utils.canReturnToSearch(linkItemViewModel)) {
            requireView().findViewById<BelsaroNavigationBar>(R.id.disabledLinkItemNavigationBar)
                .setBackButtonClickListener { view -> onBackButtonClick(this, view) }
        } else {
            requireView().findViewById<BelsaroNavigationBar>(R.id.disabledLinkItemNavigationBar)
                .setCloseButtonClickListener { view -> onCloseButtonClick(this, view) }
        }
    }

    /**
     * Values sent with the link item win. Only when disabledTitle or disabledMessage is null does
     * the local string resource apply, and the message fallback is formatted with the item's name.
     */
    private fun bindLinkItem(linkItem: LinkItemSearchResponse.LinkItem, actionButtonGone: Boolean) {
        requireView().findViewById<BelsaroHeaderView>(R.id.disabledLinkItemHeaderView).apply {
            this.title = linkItem.disabledTitle ?: getString(R.string.arg_disabled_title)
        }

        requireView().findViewById<BelsaroTextView>(R.id.disabledLinkItemText).apply {
            text =
                linkItem.disabledMessage
                    ?: getString(R.string.arg_disabled_text, linkItem.name)
        }

        val button =
            requireView().findViewById<BelsaroBigButton>(R.id.disabledLinkItemActionButton)
        button.setGone(actionButtonGone)
        button.apply {
            // With a single link item the button reads OK and finishes the activity through
            // onFooterButtonClick. Otherwise it pops back to the list fragment and gets the
            // test-automation content description.
            val verified = Utils.hasSingleLinkItem(linkItemViewModel)
            if (verified) {
                this.text = getString(R.string.arg_ok)
                this.contentDescription = ""
                this.setOnClickListener { view -> onFooterButtonClick(this@LinkItemDisabledFragment, view) }
            } else {
                this.text = getString(R.string.arg_return_to_search)
                this.contentDescription =
                    getString(R.string.arg_test_automation_return_to_search)
                this.setOnClickListener { view -> onMainButtonClick(this@LinkItemDisabledFragment, view) }
            }
        }
    }

    /**
     * Uses the same decision as the navigation bar: pop to the list when returning to search is
     * possible, otherwise finish the activity. Either way it reports true.
     */
    override fun isSelected(): Boolean {
        if (Utils.canReturnToSearch(linkItemViewModel)) {
            (requireActivity() as BelsaroMainActivity).popToListFragment()
        } else {
            requireActivity().finish()
        }
        return true
    }

    private fun showActionButton(state: LinkState.AlternateButtonState) {
        // The pair is taken apart here so the click listener captures the partner and its possibly
        // null account.
        val (partner, account) = state.linkItemAndAccount
        requireView().findViewById<BelsaroBigButton>(R.id.disabledLinkItemActionButton).apply {
            isVisible = true
            // Resolves the title's string resource, spreading its args in as format arguments.
            text = state.title.run { resources.getString(resourceId, *args.toTypedArray()) }
            contentDescription = ""
            setOnClickListener { clickView ->
                onPayButtonClick(
                    this@LinkItemDisabledFragment,
                    partner,
                    account,
                    this@LinkItemDisabledFragment,
                    clickView
                )
            }
        }
    }

    companion object {
        // The handlers as the shared observer and click listener classes call them.
        @JvmStatic
        fun a(fragment: LinkItemDisabledFragment, event: Event<Boolean>) = onTokenExpired(fragment, event)

        @JvmStatic
        fun a(fragment: LinkItemDisabledFragment, view: View) = onMainButtonClick(fragment, view)

        @JvmStatic
        fun b(fragment: LinkItemDisabledFragment, view: View) = onBackButtonClick(fragment, view)

        @JvmStatic
        fun c(fragment: LinkItemDisabledFragment, view: View) = onCloseButtonClick(fragment, view)

        @JvmStatic
        fun d(fragment: LinkItemDisabledFragment, view: View) = onFooterButtonClick(fragment, view)

        /**
         * InitialState sets the header logo and binds the texts and buttons. AlternateButtonState
         * only replaces the action button, so the header and text from the initial state stay.
         */
        private fun onStateChanged(fragment: LinkItemDisabledFragment, state: LinkState) {
            when (state) {
                is LinkState.InitialState -> {
                    val linkItem = state.linkItem
                    fragment.requireView().findViewById<BelsaroHeaderView>(R.id.disabledLinkItemHeaderView)
                        .setLogos(LinkItemIcon(linkItem.logoUrl, linkItem.name), null)
                    fragment.bindLinkItem(state.linkItem, state.isActionButtonGone)
                }
                is LinkState.AlternateButtonState -> {
                    fragment.showActionButton(state)
                }
            }
        }

        private fun onMainButtonClick(fragment: LinkItemDisabledFragment, view: View) {
            (fragment.requireActivity() as BelsaroMainActivity).popToListFragment()
        }

        private fun onPayButtonClick(
            fragment: LinkItemDisabledFragment,
            result: SearchResultsAdapter.SearchItem,
            account: Account?,
            to: LinkItemDisabledFragment,
            view: View
        ) {
            // The choice is written into the three shared view models first, and then navigation
            // to the item runs, with false passed for both flags.
            selectLinkItem(
                fragment.searchViewModel,
                fragment.linkItemViewModel,
                fragment.paymentViewModel,
                result,
                account
            )

            to.navigateToLinkItem(
                fragment.searchViewModel,
                false,
                result,
                false
            )
        }

        private fun onBackButtonClick(
            fragment: LinkItemDisabledFragment,
            view: View
        ) {
            fragment.requireActivity().onBackPressed()
        }

        private fun onCloseButtonClick(
            fragment: LinkItemDisabledFragment,
            view: View
        ) {
            // Segment is optional; when it is null nothing is recorded, but the back press still
            // happens.
            Belsaro.getInstance().segment?.button = "x"
            fragment.requireActivity().onBackPressed()
        }

        private fun onFooterButtonClick(
            fragment: LinkItemDisabledFragment,
            view: View
        ) {
            Belsaro.getInstance().segment?.button = "footer_button"
            // Uses the nullable activity, so a click that arrives after the fragment is detached
            // does nothing.
            fragment.activity?.finish()
        }

        private fun onTokenExpired(
            fragment: LinkItemDisabledFragment,
            event: Event<Boolean>
        ) {
            // Comparing with true also skips a null or false result; only true navigates, without
            // animation.
            if (event.contentIfNotHandled == true) {
                fragment.findNavController().navigateNoAnimation(R.id.tokenExpireFragment, null)
            }
        }
    }
}
