/*
 * Shows the error screen for a link item's account and routes the user on from it. On view
 * creation it takes the selected account's error code and its mapping from the activity-scoped
 * view models and hands them to LinkItemErrorViewModel. It then renders each emitted screen state
 * as an icon, title, message and up to two buttons. Button clicks come back through
 * ActionClickListener into onButtonClick, which reauthorizes, retries, closes, updates pay
 * allocation or opens an action sheet. Analytics are sent when a state is shown and when an action
 * is taken. Account-removal and error events from the shared models are handled while the view
 * exists.
 */
package com.belsaro.ui.features.connection.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Utils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import requests.AccountReauthRequest
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.features.common.BaseFragment
import app.forms2.Selectable
import utils.showEventError
import app.connecting.LinkItemConnectingConfig
import app.linkitem.LinkItemAction
import app.linkitem.LinkItemErrorButtonState
import app.linkitem.LinkItemErrorScreenState
import app.ui.callbacks.ActionClickListener
import app.linkitem.LinkItemErrorViewModel
import extensions.setAccessibilityScreenTitle
import extensions.setGone
import kotlinx.android.synthetic.main.arg_fragment_link_item_error.*
import app.ui.widget2.TextLinksKt.setFormattedText
import io.ui.LinkItemIcon
import app.link.login.LoginNavigator
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.accountstatus.ActionSheets
import app.belsaro.api.Api
import actionsheet.ActionSheetModel as BottomSheetModel
import app.model.SearchViewModel as InternalErrorModel
import accountui.AccountModel
import accountui.AppModel

/**
 * Selectable's isSelected handles the back action for this screen; the other interfaces come from
 * BaseFragment and BelsaroComponent.
 */
internal class LinkItemErrorFragment: BaseFragment(), Selectable, BelsaroComponent {

    /**
     * Injected lazily by Koin; used by the revoke-access action sheet and for the user id in
     * logEvent.
     */
    val pdService: Api by inject()
    private val linkItemViewModel: LinkItemErrorViewModel by sharedViewModel()
    val connectionModel: AppModel by sharedViewModel()
    val errorViewModel: AccountModel by sharedViewModel()
    /**
     * Built on first use from the activity's ViewModelProvider, so it needs the fragment to be
     * attached at that moment.
     */
    private val bottomSheetModel: BottomSheetModel by lazy {
        ViewModelProvider(requireActivity()).get(BottomSheetModel::class.java)
    }
    /**
     * Must be set before any error event reaches onErrorEvent; onViewCreated assigns it before
     * observeState registers the observers.
     */
    lateinit var internalErrorModel: InternalErrorModel

    /**
     * Re-read on each access. It throws IllegalStateException when the link item or its
     * dataPartner is null, and callers inside try blocks report that through reportException.
     */
    val linkItem
        get() = checkNotNull(connectionModel.linkItem.value?.dataPartner) {
            "Link item is required in `LinkItemErrorFragment`"
        }

    /**
     * The layout is inflated without attaching it, since the fragment manager adds the returned
     * view itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.arg_fragment_link_item_error, container, false)

        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    override fun onResume() {
        super.onResume()
        // Set again on every resume, so the title is announced when the user returns to this
        // screen.
        view?.setAccessibilityScreenTitle()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)

            // The state is pushed before observing. LiveData hands the current value to a new
            // active observer, so the first state is still rendered.
            updateContent()

            observeState()
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    /**
     * Always returns true to mark the back action consumed. It pops to the list when
     * canReturnToSearch allows it and finishes the activity otherwise.
     */
    override fun isSelected(): Boolean {
        if (Utils.canReturnToSearch(errorViewModel)) {
            (requireActivity() as BelsaroMainActivity).popToListFragment()
        } else {
            requireActivity().finish()
        }
        return true
    }

    fun updateContent() {
        try {
            val selectedAccountId = connectionModel.accountId.value
            // The account is used only when its id equals the selected account id; otherwise it is
            // null, so no error key is found and a null account is passed on.
            val account = errorViewModel.account.value?.takeIf { it.id == selectedAccountId }
            // The account's connection error, else its pay-distribution error, with its mapping.
            val selectedKey = account?.connection?.errorCode ?: account?.payDistribution?.errorCode
            // getValue throws NoSuchElementException when the mapping has no entry for the key,
            // and the catch below reports it. A null key passes null, and the view model decides
            // the state without a mapping.
            linkItemViewModel.updateScreenState(
                selectedKey?.let { it to connectionModel.getErrorMapping().getValue(it) },
                linkItem,
                account,
            )
            linkItemLogo.setLogo(LinkItemIcon(linkItem.logoUrl, linkItem.name))
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    fun observeState() {
        try {
            // Update error screen content based on the screen state
            linkItemViewModel.screenState.observe(viewLifecycleOwner) { state -> bindErrorState(state) }
            observeEvents()
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    /** Shows one error screen state: navigation button, texts, icon and the two buttons. */
    fun bindErrorState(state: LinkItemErrorScreenState) {
                try {
                    // The same check as in isSelected decides whether the bar shows a back button
                    // or a close button.
                    if (Utils.canReturnToSearch(errorViewModel)) {
                        navigationBar.setBackButtonClickListener { onBackClick() }
                    } else {
                        navigationBar.setCloseButtonClickListener { onCloseClick() }
                    }

                    // This pairs with bindButton, which hides an UpdatePayAllocation button and
                    // starts checkPdAvailability. The result then shows or removes the first
                    // button.
                    if (state.firstButton?.action is LinkItemAction.UpdatePayAllocation) {
                        errorViewModel.pdAvailable.observe(viewLifecycleOwner) { pdAvailable -> onPdAvailable(pdAvailable) }
                    }

                    errorTypeIconView.setImageResource(state.iconResId)

                    setFormattedText(errorTitle, requireContext(), state.title)

                    setFormattedText(errorViewErrorText, requireContext(), state.message)

                    bindButton(firstButton, state.firstButton)

                    bindButton(secondButton, state.secondButton)

                    // Texts are read back from the views after setFormattedText, so the analytics
                    // record what was displayed.
                    trackAccountError(
                        errorTitle.text.toString(),
                        errorViewErrorText.text.toString(),
                    )
                } catch (ex: Exception) {
                    reportException(ex)
                }
    }

    private fun observeEvents() {
        try {
            // Error events from the pay-distribution source and from the API go to the same
            // handler.
            errorViewModel.pdError.observe(viewLifecycleOwner) { event -> onErrorEvent(event) }
            errorViewModel.belsaroApi.errors.observe(viewLifecycleOwner) { event -> onErrorEvent(event) }
            errorViewModel.itemRemoved.observe(viewLifecycleOwner) { event -> onItemRemoved(event) }
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    private fun onErrorEvent(event: app.forms2.Event<*>?) {
                // The fragment's destination id and the activity-scoped internal error model are
                // passed along, and showEventError presents the error from them.
                showEventError(event, R.id.linkItemErrorFragment, internalErrorModel)
    }

    private fun onItemRemoved(event: app.forms2.Event<*>?) {
                // getContentIfNotHandled returns the content only once, so a redelivered event
                // does not close the screen twice.
                event?.getContentIfNotHandled()?.let {
                    if (Utils.canReturnToSearch(errorViewModel)) {
                        (requireActivity() as BelsaroMainActivity).popToListFragment()
                    } else {
                        requireActivity().finish()
                    }
                }
    }

    private fun onPdAvailable(pdAvailable: Boolean) {
                            // Only firstButton is toggled; GONE also frees its layout space.
                            firstButton.visibility = if (pdAvailable) View.VISIBLE else View.GONE
    }

    private fun onBackClick() {
                            activity?.onBackPressed()
    }

    private fun onCloseClick() {
                            // The control name is recorded on the segment before finishing, so the
                            // close is attributed to the close button.
                            Belsaro.instance.segment?.button = "x"
                            activity?.finish()
    }

    fun bindButton(button: BelsaroBigButton, state: LinkItemErrorButtonState?) {
        // A null state hides the button and skips the rest of the binding.
        button.setGone(state == null)

        state?.let { buttonState ->
            button.type = buttonState.type
            button.text = getString(buttonState.titleResId)

            val buttonAction = buttonState.action
            if (buttonAction is LinkItemAction.UpdatePayAllocation) {
                // INVISIBLE keeps the button's space until onPdAvailable sets VISIBLE or GONE.
                button.visibility = View.INVISIBLE
                errorViewModel.checkPdAvailability(buttonAction.linkItemId)
            }
            // The listener receives this fragment and the state, and kind 1 leads back to
            // onButtonClick.
            button.setOnClickListener(ActionClickListener(this, buttonState, 1))
        }
    }

    /** Runs the action of an error button's state; the button's ActionClickListener (kind 1) calls this. */
    fun onButtonClick(buttonState: LinkItemErrorButtonState) {
                try {
                    // Each action maps to one route. Dismiss always pops to the list, whereas Done
                    // finishes the activity after recording the footer button.
                    when (val action = buttonState.action) {
                        is LinkItemAction.ReauthAccount -> {
                            reconnectAccount(action.accountId)
                        }
                        is LinkItemAction.TryAgain -> {
                            updateConnection()
                        }
                        is LinkItemAction.Done -> {
                            Belsaro.instance.segment?.button = "footer_button"
                            activity?.finish()
                        }
                        is LinkItemAction.Dismiss -> {
                            (requireActivity() as BelsaroMainActivity).popToListFragment()
                        }
                        is LinkItemAction.UpdatePayAllocation -> {
                            navigateToConnecting(action.accountId)
                        }
                        is LinkItemAction.RevokeAccess -> {
                            val accountId = action.accountId
                            // A failure while showing the sheet is reported here, so it does not
                            // reach the outer catch.
                            try {
                                ActionSheets.show(
                                    this,
                                    "Account Error",
                                    bottomSheetModel,
                                    pdService,
                                    errorViewModel,
                                    accountId,
                                    linkItem,
                                )
                            } catch (ex: Exception) {
                                reportException(ex)
                            }
                        }
                    }
                } catch (ex: Exception) {
                    reportException(ex)
                }
    }

    /**
     * Reconnect account by CTA in Account Error Screen
     */
    fun reconnectAccount(accountId: String) {
        // The click is tracked first. The account update is then started with a reauth request
        // built from the current link item, and the connecting screen opens with the
        // reauth-progress flag set to true.
        Belsaro.instance.segment?.trackEvent(
            TrackEvents.RECONNECT_ACCOUNT_CLICKED,
            mapOf("linkItem" to linkItem.id),
        )
        errorViewModel.updateAccount(
            accountId,
            AccountReauthRequest(connectionModel.buildConnectionRequest(linkItem)),
        )
        LoginNavigator.navigateSlide(
            findNavController(),
            R.id.linkItemConnectingFragment,
            bundleOf("AccountModel::KEY_IS_REAUTH_PROGRESS_CASE" to true)
        )
    }

    fun updateConnection() {
        Belsaro.instance.segment?.trackEvent(
            TrackEvents.UPDATE_CONNECTION_CLICK,
            mapOf(
                "screen" to "error_screen",
                "accountId" to errorViewModel.account.value?.id,
                "linkItem" to linkItem.id,
            )
        )
        // The login screen opens with no arguments; the link item comes from the shared connection
        // model.
        LoginNavigator.navigateSlide(findNavController(), R.id.linkItemLoginFragment, null)
    }

    /**
     * Analytics on [ScreenEvents.ACCOUNT_ERROR_OPEN]
     */
    fun trackAccountError(errorTitle: String, errorMessage: String) {
        // The account may be null, so every account field below may be sent as null.
        val account = errorViewModel.account.value
        Belsaro.instance.segment?.trackScreen(
            ScreenEvents.ACCOUNT_ERROR_OPEN,
            mapOf(
                "linkItem" to linkItem.id,
                "accountId" to account?.id,
                "connectionErrorCode" to account?.connection?.errorCode,
                "connectionStatus" to account?.connection?.status?.string,
                "payDistributionStatus" to account?.payDistribution?.status?.string,
                "payDistributionErrorCode" to account?.payDistribution?.errorCode,
                "frontendError" to connectionModel.frontendError,
                "errorTitle" to errorTitle,
                "errorMessage" to errorMessage,
            )
        )
        // The same opening is also logged to publicBi, with the status and error codes and the
        // user id from pdService.
        Belsaro.instance.publicBi?.logEvent(
            "account error - opened",
            linkItem.id,
            account?.id,
            mapOf(
                "connectionStatus" to account?.connection?.status?.string,
                "connectionErrorCode" to account?.connection?.errorCode,
                "payDistributionStatus" to account?.payDistribution?.status?.string,
                "payDistributionErrorCode" to account?.payDistribution?.errorCode,
            ),
            pdService.userId,
        )
    }

    fun navigateToConnecting(accountId: String) {
        Belsaro.instance.segment?.trackEvent(
            TrackEvents.UPDATE_PAY_ALLOCATION_CLICK,
            mapOf(
                "screen" to "error_screen",
                "accountId" to accountId,
                "linkItem" to linkItem.id,
            )
        )
        // The connecting screen is opened in its pay-distribution updating mode through
        // LinkItemConnectingConfig.
        LoginNavigator.navigateSlide(
            findNavController(),
            R.id.linkItemConnectingFragment,
            bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig.SOLO_CIRCLE_UPDATING_PDS)
        )
    }


    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        /**
         * Each static entry point forwards to the instance method of the given fragment, so the
         * shared observer and listener classes can reach the private handlers. The view argument
         * of the click entries is ignored.
         */
        @JvmStatic
        fun bindErrorState(fragment: LinkItemErrorFragment, state: LinkItemErrorScreenState) = fragment.bindErrorState(state)

        /** The pay distribution's error events. */
        @JvmStatic
        fun a(fragment: LinkItemErrorFragment, event: app.forms2.Event<*>?) = fragment.onErrorEvent(event)

        /** The session's error events. */
        @JvmStatic
        fun b(fragment: LinkItemErrorFragment, event: app.forms2.Event<*>?) = fragment.onErrorEvent(event)

        /** The removal of the account. */
        @JvmStatic
        fun c(fragment: LinkItemErrorFragment, event: app.forms2.Event<*>?) = fragment.onItemRemoved(event)

        @JvmStatic
        fun onPdAvailable(fragment: LinkItemErrorFragment, pdAvailable: Boolean) = fragment.onPdAvailable(pdAvailable)

        @JvmStatic
        fun onBackClick(fragment: LinkItemErrorFragment, view: View) = fragment.onBackClick()

        @JvmStatic
        fun onCloseClick(fragment: LinkItemErrorFragment, view: View) = fragment.onCloseClick()
    }
}
