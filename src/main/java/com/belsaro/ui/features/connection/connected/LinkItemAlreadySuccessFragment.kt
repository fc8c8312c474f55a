/*
 * Shows the screen for a link item the user has already connected. It fills in the institution
 * name and logo, offers to revoke access and, when allowed, to update the pay allocation.
 * onViewCreated first resolves linkItem from the shared AppModel, because the observers, the
 * success text and both analytics calls read it. After that, LiveData from the activity-shared
 * AccountModel and AppModel drives the logo, the first button's visibility, navigation after
 * removal, and error display. The navigationInProgress flag stops the update click from navigating
 * twice, and the companion exposes static forwards to the private handlers.
 */
package com.belsaro.ui.features.connection.connected

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.camera.core.Utils
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.accountstatus.ActionSheets
import actionsheet.ActionSheetModel
import app.belsaro.api.Api
import app.ixlatec.LinkItemSearchResponse
import app.ixlatec.SyncStatus
import app.connecting.LinkItemConnectingConfig
import app.forms2.Event
import app.forms2.Selectable
import utils.showEventError
import app.model.PartnerLinkData
import app.model.SearchViewModel
import androidx.navigation.fragment.findNavController
import app.support.prepareForFullScreen
import navigation.navigateSlide
import logos.loadLogo
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroNavigationBar
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.common.BaseFragment
import accountui.AccountModel
import accountui.AppModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import androidx.core.view.ViewCompat

@Suppress("TooManyFunctions")
internal class LinkItemAlreadySuccessFragment :
    BaseFragment(),
    Selectable,
    BelsaroComponent {

    /**
     * Assigned once in onViewCreated from the connection model. Reading it earlier throws, so
     * every observer and helper that uses it is set up after that assignment.
     */
    private lateinit var linkItem: LinkItemSearchResponse.LinkItem

    /**
     * Starts empty, so any text drawn before bindLinkItem runs shows an empty name. bindLinkItem
     * stores the partner's name and redraws.
     */
    private var institutionName = ""

    private val belsaroSession by inject<Api>()

    private val accountStatusViewModel by sharedViewModel<AccountModel>()
    private val connectionViewModel by sharedViewModel<AppModel>()

    /**
     * Blocks repeated taps on the update button. onViewCreated resets it, so a user who comes back
     * to a fresh view can tap again.
     */
    private var navigationInProgress = false

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance.
     */
    private lateinit var internalErrorModel: SearchViewModel
    private lateinit var actionSheetModel: ActionSheetModel

    // region Initialization

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = try {
        // If inflation throws, the exception goes to reportException and that call's result
        // becomes the returned view.
        inflater.inflate(R.layout.arg_fragment_link_item_already_success, container, false)
    } catch (ex: Exception) {
        reportException(ex)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Applies a compat view property with the value 1 before the screen is set up
            ViewCompat.setElevation(view, 1F)

            // Cleared for each new view, so a flag set before navigating away does not carry over.
            navigationInProgress = false
            internalErrorModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)

            // If the link item or its partner is null, the lazy message block logs to
            // exceptionHandler and checkNotNull throws IllegalStateException. The outer catch then
            // reports it, so none of the setup below runs.
            val dataPartner = checkNotNull(connectionViewModel.linkItem.value?.dataPartner) {
                exceptionHandler.captureMessage("User has been navigated to the already connected fragment with no valid link-item")
            }

            linkItem = dataPartner

            view.prepareForFullScreen()
            // Observers are registered before updateSuccessText, which reads linkItem and the
            // account's sync status to choose the text and the button listener.
            observeLinkItem()
            observeStatusUpdates()
            observeErrors()
            updateSuccessText()

            setupNavigationBar()

            // The revoke button opens the account status action sheet.
            requireView().findViewById<BelsaroBigButton>(R.id.revokeAccessButton).setOnClickListener(::showAccountStatusSheet)

            val segmentEvents = Belsaro.instance.segment
            // segment may be null, and the safe call then skips screen tracking.
            segmentEvents?.trackScreen(
                ScreenEvents.ACCOUNT_STATUS_OPEN,
                mapOf(
                    "linkItem" to linkItem,
                    "accountId" to connectionViewModel.accountId.value,
                ),
            )

            val biEvents = Belsaro.instance.publicBi
            // Records the open event with the link item id, the current account id and the
            // session's user id.
            biEvents?.trackEvent(
                "account status - opened",
                linkItem.id,
                connectionViewModel.accountId.value,
                emptyMap(),
                belsaroSession.userId,
            )
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    // endregion Initialization

    override fun isSelected(): Boolean {
        // Returns to the item list or closes the flow, depending on how the screen was reached
        if (Utils.canReturnToSearch(accountStatusViewModel)) {
            (requireActivity() as BelsaroMainActivity).popToListFragment()
        } else {
            requireActivity().finish()
        }
        // Always reports the selection as handled. It pops back to the list when canReturnToSearch
        // allows it, otherwise it finishes the activity.
        return true
    }

    // region Initialization from ViewModel

    private fun bindLinkItem(data: PartnerLinkData?) {
        // The logo loads only when the data, its partner and the view all exist. Both callbacks
        // passed to loadLogo hide the progress bar.
        data?.dataPartner?.let { dataPartner ->
            val logoField = view?.findViewById<ImageView>(R.id.itemLogoImageView)
            val progressField = view?.findViewById<ProgressBar>(R.id.logoProgressBar)

            if (logoField != null) {
                logoField.loadLogo(dataPartner, { progressField?.visibility = View.GONE }, { progressField?.visibility = View.GONE })
            }
        }

        institutionName = data!!.dataPartner!!.name
        // Redraws with the new name, which also re-checks the sync status and the button listener.
        updateSuccessText()
    }

    private fun observeLinkItem() {
        try {
            connectionViewModel.linkItem.observe(viewLifecycleOwner) { result -> bindLinkItem(result) }

            // Availability is checked only when access can be revoked; otherwise firstButton keeps
            // the visibility the layout gives it.
            if (canRevokeAccess()) {
                accountStatusViewModel.pdAvailable.observe(viewLifecycleOwner) { result -> setFirstButtonVisible(result) }
                // The result arrives through the pdAvailable observer, which is registered just
                // above so it is in place first.
                accountStatusViewModel.checkPdAvailability(linkItem.id)
            }
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    private fun observeStatusUpdates() {
        accountStatusViewModel.itemRemoved.observe(viewLifecycleOwner) { result -> onItemRemoved(result) }
    }

    private fun onItemRemoved(event: Event<String>?) {
        if (event != null) {
            // Any non-null event navigates; its String content is not read here.
            findNavController().navigateSlide(R.id.successfullyRemovedFragment, null) // Todo: Should we target the item-list and pop-through or just replace forward?
        }
    }

    private fun observeErrors() {
        accountStatusViewModel.pdError.observe(viewLifecycleOwner) { event -> reportInternalError(event) }
        // Both error sources go to showEventError with this fragment's destination id and the
        // shared SearchViewModel.
        belsaroSession.errors.observe(viewLifecycleOwner) { event -> reportInternalErrorFor(event) }
    }

    private fun reportInternalError(event: Event<Throwable>?) {
        showEventError(event, R.id.linkItemAlreadySuccessFragment, internalErrorModel)
    }

    private fun reportInternalErrorFor(event: Event<Throwable>?) {
        showEventError(event, R.id.linkItemAlreadySuccessFragment, internalErrorModel)
    }

    private fun setFirstButtonVisible(visible: Boolean) {
        val firstButton: BelsaroBigButton = requireView().findViewById(R.id.firstButton)
        // GONE removes the button from the layout rather than only hiding it.
        firstButton.visibility = if (visible) View.VISIBLE else View.GONE
    }

    // endregion Initialization from ViewModel

    // region Initialize Internal

    private fun canRevokeAccess(): Boolean {
        // A disabled item gives false whatever the model says. An enabled item gives true only
        // when shouldUpdatePayDistribution accepts it.
        return !linkItem.isDisabled && connectionViewModel.shouldUpdatePayDistribution(linkItem)
    }

    private fun updateSuccessText() {
        requireView().findViewById<BelsaroTextView>(R.id.successTextView).text = getString(R.string.arg_already_success_text, institutionName)
        requireView().findViewById<BelsaroTextView>(R.id.successTitle).text = institutionName

        if (canRevokeAccess()) {
            // The account may not be loaded yet, and a null status falls to the else branch.
            val syncStatusResult = accountStatusViewModel.account.value?.syncStatusResult
            val syncStatus = syncStatusResult?.status

            // Scheduled update: the success text is replaced by the scheduled prompt and
            // firstButton gets no listener here. Any other status, including null, wires the
            // update click instead.
            if (syncStatus == SyncStatus.UPDATE_SCHEDULED) {
                requireView().findViewById<BelsaroTextView>(R.id.successTextView).text = getString(R.string.arg_pds_scheduled_prompt)
            } else {
                requireView().findViewById<BelsaroBigButton>(R.id.firstButton).setOnClickListener(::onUpdatePayAllocationClick)
            }
        }
    }

    private fun setupNavigationBar() {
        // Uses the same check as isSelected: back button when the list is reachable, close button
        // otherwise.
        if (Utils.canReturnToSearch(accountStatusViewModel)) {
            requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setBackButtonClickListener(::onBackClicked)
        } else {
            requireView().findViewById<BelsaroNavigationBar>(R.id.navigationBar).setCloseButtonClickListener(::onCloseClicked)
        }
    }

    // endregion Initialize Internal

    // region Helpers

    private fun showAccountStatusSheet(view: View) {
        try {
            // If accountId has no value, the !! throws before the sheet opens and the catch below
            // reports it.
            ActionSheets.show(
                this,
                "Account Status",
                actionSheetModel,
                belsaroSession,
                accountStatusViewModel,
                connectionViewModel.accountId.value!!,
                linkItem,
            )
        } catch (ex: Exception) {
            reportException(ex)
        }
    }

    // endregion Helpers

    // region Event Triggers

    private fun onBackClicked(view: View) {
        // Back and close both go through the activity's back handling.
        requireActivity().onBackPressed()
    }

    private fun onCloseClicked(view: View) {
        requireActivity().onBackPressed()
    }

    private fun onUpdatePayAllocationClick(view: View) {
        // A second tap while this flag is set returns before tracking, submitting or navigating
        // again.
        if (navigationInProgress) return

        navigationInProgress = true

        Belsaro.instance.segment?.trackEvent(
            TrackEvents.UPDATE_PAY_ALLOCATION_CLICK,
            mapOf(
                "screen" to "success_screen",
                "accountId" to accountStatusViewModel.account.value?.id,
                "linkItem" to linkItem.id,
            ),
        )

        // The update is submitted before navigating. The connecting screen gets
        // SOLO_CIRCLE_UPDATING_PDS under the key "LinkItemConnectingConfig".
        accountStatusViewModel.submitUpdatePd()
        findNavController().navigateSlide(
            R.id.linkItemConnectingFragment,
            bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig.SOLO_CIRCLE_UPDATING_PDS),
        )
    }

    // endregion Event Triggers

    /**
     * The screen's handlers as the shared listener and observer classes call them (kind 0 of
     * ViewUpdateObserver, ScreenUpdateObserver, FragmentCallback, FragmentValueObserver,
     * FragmentLiveDataObserver and of the click listeners).
     */
    companion object {
        /**
         * The overloads of a are chosen by the type of the second argument: PartnerLinkData,
         * Boolean, Event<String> or View.
         */
        @JvmStatic
        fun a(fragment: LinkItemAlreadySuccessFragment, data: PartnerLinkData?) = fragment.bindLinkItem(data)

        @JvmStatic
        fun a(fragment: LinkItemAlreadySuccessFragment, visible: Boolean) = fragment.setFirstButtonVisible(visible)

        @JvmStatic
        fun a(fragment: LinkItemAlreadySuccessFragment, event: Event<String>?) = fragment.onItemRemoved(event)

        /**
         * b with an Event<Throwable> reaches the pdError handler; b with a View reaches the update
         * click.
         */
        @JvmStatic
        fun b(fragment: LinkItemAlreadySuccessFragment, event: Event<Throwable>?) = fragment.reportInternalError(event)

        /**
         * c with an Event<Throwable> reaches the session error handler; c with a View opens the
         * status sheet.
         */
        @JvmStatic
        fun c(fragment: LinkItemAlreadySuccessFragment, event: Event<Throwable>?) = fragment.reportInternalErrorFor(event)

        /** Back (BackNavigationClickListener). */
        @JvmStatic
        fun a(fragment: LinkItemAlreadySuccessFragment, view: View) = fragment.onBackClicked(view)

        /** Update pay allocation (SubmitClickListener). */
        @JvmStatic
        fun b(fragment: LinkItemAlreadySuccessFragment, view: View) = fragment.onUpdatePayAllocationClick(view)

        /** The account status sheet (ActionClickListener). */
        @JvmStatic
        fun c(fragment: LinkItemAlreadySuccessFragment, view: View) = fragment.showAccountStatusSheet(view)

        /** Close (MultiActionClickListener). */
        @JvmStatic
        fun d(fragment: LinkItemAlreadySuccessFragment, view: View) = fragment.onCloseClicked(view)
    }
}
