/*
 * Shows the screen that confirms a linked item, choosing between a plain connection success, a pay
 * distribution success or scheduled update, and a partial pay distribution success. The linkItem
 * LiveData on connectionModel drives showSuccessState, which builds a SuccessState and stores it
 * in successModel. An observer on that state then calls updateSuccessContent to set the images and
 * labels and to send the screen analytics. Error events from the pay distribution and from the API
 * go to showEventError, and the two buttons either go back to search or finish the host activity.
 */
package com.belsaro.ui.features.connection.success

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.belsaro.api.Api
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import app.ixlatec.SyncStatus
import app.forms2.Event
import app.forms2.Selectable
import utils.showEventError
import kotlinx.android.synthetic.main.arg_fragment_link_item_success.*
import accountui.AccountModel
import accountui.AppModel
import androidx.camera.core.Utils
import app.model.PartnerLinkData
import app.model.SearchViewModel
import app.search.SearchViewModel as MessagingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import paydistribution.PdResult
import app.ui.widget2.TextLinksKt.setClickableLinks
import successmodel.PartialErrorLinkClick
import successmodel.SuccessState
import successmodel.SuccessViewModel
import app.concurrent.ErrorMessages
import extensions.hideKeyboard
import extensions.setGone as setVisible

internal class LinkItemSuccessFragment : BaseFragment(), Selectable, BelsaroComponent {

    /**
     * Supplies the user ID copied into successModel and the errors LiveData watched in
     * observeViewModels.
     */
    private val belsaroModel: Api by inject()

    private val connectionModel: AppModel by sharedViewModel()
    private val linkItemModel: AccountModel by sharedViewModel()
    private val navigationModel: MessagingViewModel by sharedViewModel()
    private val successModel: SuccessViewModel by sharedViewModel()
    /**
     * Set in onViewCreated before observeViewModels runs, because onFormEvent reads it and a
     * lateinit read before assignment throws.
     */
    private lateinit var internalErrorModel: SearchViewModel

    /**
     * If inflation throws, the view returned is whatever handleException gives back.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return try {
            inflater.inflate(R.layout.arg_fragment_link_item_success, container, false)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onResume() {
        super.onResume()
        // Any keyboard left open by the earlier screens is dismissed each time this screen
        // resumes.
        view?.hideKeyboard()
    }

    override fun isSelected(): Boolean {
        // If we can't return to the search flow, finish the host activity.
        return if (canShowBackToSearch()) {
            false
        } else {
            requireActivity().finish()
            true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)

            // This must stay before the observers below, since an error event can reach
            // onFormEvent as soon as it is observed.
            internalErrorModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
            setupButtons()
            observeConnectionState()
            observeViewModels()
            // showSuccessState writes successState, and this observer turns each value into UI
            // through updateSuccessContent.
            successModel.successState.observe(viewLifecycleOwner) { updateSuccessContent(it) }
            // Runs after the observers are registered, so it clears the search only once the
            // screen is wired.
            navigationModel.clearSearch()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun observeConnectionState() {
        try {
            connectionModel.linkItem.observe(
                viewLifecycleOwner,
                ::showSuccessState
            )
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Inside with, this is linkItemModel, so the fragment's own lifecycle owner has to be named
     * with a label; belsaroModel.errors is the fragment's field, not part of linkItemModel.
     */
    private fun observeViewModels() = with(linkItemModel) {
        pdError.observe(this@LinkItemSuccessFragment.viewLifecycleOwner, ::onFormEvent)
        belsaroModel.errors.observe(this@LinkItemSuccessFragment.viewLifecycleOwner, ::onFormEvent)
    }

    /**
     * Both error sources share this handler, which passes internalErrorModel and this screen's
     * destination id on to showEventError.
     */
    private fun onFormEvent(event: Event<*>) = showEventError(event, R.id.linkItemSuccessFragment, internalErrorModel)

    private fun setupButtons() {
        // Each config title falls back to a string resource when it is null.
        val exitButtonText = Belsaro.instance.config.exitButtonTitle ?: getString(R.string.arg_done)

        doneButton.text = exitButtonText

        connectMoreAccountsButton.text = Belsaro.instance.config.backToSearchButtonTitle
            ?: getString(R.string.arg_success_connect_more_accounts)
        connectMoreAccountsButton.setOnClickListener { onConnectMoreClicked() }
        doneButton.setOnClickListener { onDoneClicked() }

        // Hide the back to search button when returning to search isn't possible
        if (!canShowBackToSearch()) {
            connectMoreAccountsButton.visibility = View.GONE
        }
    }

    private fun onConnectMoreClicked() {
            Belsaro.instance.segment?.trackEvent(
                TrackEvents.BACK_TO_SEARCH_CLICK,
                mapOf(
                    "screen" to successModel.screenName,
                    "linkItem" to successModel.linkItemId,
                    "accountId" to connectionModel.accountId.value
                ),
                null
            )

            // The flag is nullable, so null counts as false here and the search is kept.
            if (Belsaro.instance.config.searchFromDeepLink == true) {
                navigationModel.clearSearch()
            }

            // Returns to the previous screen of the host activity rather than finishing it.
            requireActivity().onBackPressed()
    }

    private fun onDoneClicked() {
            // The button field is set before finish so it is already recorded when the activity
            // closes.
            Belsaro.instance.segment?.button = "footer_button"
            requireActivity().finish()
    }

    private fun canShowBackToSearch(): Boolean {
        // Both the linkItemModel check and the config flag must be true; if either is false, the
        // back button is hidden and isSelected finishes the activity.
        return Utils.canReturnToSearch(linkItemModel) && Belsaro.instance.config.showBackToSearchButton
    }

    fun showSuccessState(partnerLinkData: PartnerLinkData?) {
        // A null value posts no state, so the screen keeps whatever it showed before.
        if (partnerLinkData == null) return
        successModel.userId = belsaroModel.userId
        val linkItem = partnerLinkData.dataPartner
        val label = Belsaro.instance.config.companyName
        val account = linkItemModel.account.value
        val pdResult = connectionModel.pdStatus
        val errorMappings = connectionModel.getErrorMapping()

        val shouldUpdatePd = connectionModel.shouldUpdatePayDistribution(partnerLinkData.dataPartner)

        successModel.linkItemId = linkItem.id
        // A null account or pay distribution makes the status null, which is not IDLE. For
        // example, if shouldUpdatePd is true and account is null, isPdSuccess is true.
        successModel.isPdSuccess = shouldUpdatePd && (account?.payDistribution?.status != SyncStatus.IDLE)

        val state = if (successModel.isPdSuccess) {
            when (pdResult) {
                is PdResult.Partial -> {
                    // getValue throws when the partial result's error code has no entry in the
                    // mapping, so every partial code needs one.
                    val errorMapping = errorMappings.getValue(pdResult.errorCode)
                    // A null isCardsPd counts as false and picks the second branch of both titles
                    // below.
                    val isCardsPd = errorMapping.isCardsPd == true
                    val successTextTitle = if (isCardsPd) R.string.arg_pd_partial_bank_success_message else R.string.arg_pd_partial_card_success_message
                    val partialErrorTitle =
                        if (isCardsPd) R.string.arg_pd_partial_card_failure_message else R.string.arg_pd_partial_bank_failure_message
                    // The message joins the user ID, account ID and built text with newlines, e.g.
                    // "User ID: u1\nAccount ID: a1\n<text>". A missing user ID or account ID line
                    // is left out.
                    SuccessState(
                        label = linkItem.name,
                        labelBody = R.string.arg_pd_partial_success_title,
                        subtitle = successTextTitle,
                        partialError = SuccessState.PartialError(
                            partialErrorTitle = partialErrorTitle,
                            partialErrorMessage =
                            listOf(
                                successModel.userId?.let { "User ID: $it" },
                                account?.id?.let { "Account ID: $it" },
                                ErrorMessages.format(errorMapping, label, linkItem)
                            ).filterNotNull().joinToString(separator = "\n"),
                            cardsPd = isCardsPd
                        )
                    )
                }
                else -> {
                    // Any non-partial pay distribution result lands here, and the account status
                    // alone decides between the scheduled and done texts.
                    if (account?.payDistribution?.status == SyncStatus.UPDATE_SCHEDULED) {
                        SuccessState(
                            label = linkItem.name,
                            labelBody = R.string.arg_submitted,
                            subtitle = R.string.arg_pds_scheduled_prompt,
                            partialError = null
                        )
                    } else {
                        SuccessState(
                            label = linkItem.name,
                            labelBody = R.string.arg_pds_success_prompt,
                            subtitle = R.string.arg_success_connect_info_text,
                            partialError = null
                        )
                    }
                }
            }
        } else {
            // Without a pay distribution success there is no special state, and the plain
            // connection text is used below.
            null
        }

        // For example, isPdSuccess true with a Partial result gives "pd_partial_success", while
        // isPdSuccess false gives "connection_success" whatever the result is.
        successModel.screenName = if (successModel.isPdSuccess) {
            if (pdResult is PdResult.Partial) {
                "pd_partial_success"
            } else {
                "pd_success"
            }
        } else {
            "connection_success"
        }

        // Assigning a value makes the observer from onViewCreated call updateSuccessContent.
        successModel.successState.value = state ?: SuccessState(
            label = linkItem.name,
            labelBody = R.string.arg_success_text,
            subtitle = null,
            partialError = null
        )
    }

    private fun updateSuccessContent(successState: SuccessState) {
        // Exactly one of the two images is shown, and a partial error picks the partial success
        // image.
        if (successState.partialError == null) {
            successImage.visibility = View.VISIBLE
            partialSuccessImage.visibility = View.GONE
        } else {
            successImage.visibility = View.GONE
            partialSuccessImage.visibility = View.VISIBLE
        }

        // labelBody is a format string and the link item's name fills its argument.
        successTitleTextView.text = getString(successState.labelBody, successState.label)

        // With a partial error, the subtitle moves into the partial error subtitle label and the
        // normal subtitle stays hidden.
        if (successState.subtitle != null) {
            if (successState.partialError != null) {
                successSubtitleTextView.visibility = View.GONE
                successPartialErrorSubtitleLabel.text = getString(successState.subtitle)
            } else {
                successSubtitleTextView.apply {
                    text = getString(successState.subtitle)
                    visibility = View.VISIBLE
                }
            }
        } else {
            successSubtitleTextView.visibility = View.GONE
        }

        // Each of these calls passes true exactly when there is no partial error.
        successPartialErrorSubtitleLabel.setVisible(successState.partialError == null)
        successPartialErrorLabel.setVisible(successState.partialError == null)
        successPartialErrorLine2Label.setVisible(successState.partialError == null)

        val linkItemId = successModel.linkItemId
        // This value only feeds the pay distribution status and error code sent in the partial
        // screen event.
        val account = connectionModel.linkItemLiveData.value
        // Despite its name, userId holds connectionModel's accountId, and both trackers below get
        // it as the account.
        val userId = connectionModel.accountId.value
        val partialError = successState.partialError
        if (partialError != null) {
            successPartialErrorLabel.text = getString(partialError.partialErrorTitle)
            successPartialErrorLine2Label.apply {
                val partialErrorMessage = getString(
                    R.string.arg_pd_partial_error_contact,
                    Belsaro.instance.config.companyName
                )
                val contactSupportLinkText = getString(R.string.arg_pd_partial_error_contact_link_part)
                // Only the contact link substring inside the formatted message becomes clickable,
                // and a tap goes to PartialErrorLinkClick with this fragment and the partial
                // error.
                setClickableLinks(
                    this,
                    partialErrorMessage,
                    listOf(Pair(contactSupportLinkText, PartialErrorLinkClick(this@LinkItemSuccessFragment, partialError)))
                )
            }

            // errorTitle is the resolved subtitle text, and it is null when there is no subtitle.
            Belsaro.instance.segment?.trackScreen(
                ScreenEvents.PD_PARTIAL_SUCCESS_OPEN,
                mapOf(
                    "payDistributionStatus" to account?.payDistribution?.status?.string,
                    "payDistributionErrorCode" to account?.payDistribution?.errorCode,
                    "errorTitle" to successState.subtitle?.let { getString(it) },
                    "errorMessage" to partialError.partialErrorMessage,
                    "cardsPd" to partialError.cardsPd,
                    "linkItem" to linkItemId,
                    "accountId" to userId
                )
            )

            // Skipped when publicBi is null; the last argument is the API's user ID, unlike the
            // account ID passed just before it.
            Belsaro.instance.publicBi?.trackEvent(
                "pd partial success - opened",
                linkItemId,
                userId,
                emptyMap(),
                belsaroModel.userId
            )
        } else {
            // This type separates a pay distribution success from a plain connection success,
            // since both use the same screen event.
            val pdOrSuccess = if (successModel.isPdSuccess) "pd_success" else "connection_success"

            Belsaro.instance.segment?.trackScreen(
                ScreenEvents.CONNECTION_SUCCESS_OPEN,
                mapOf(
                    "linkItem" to linkItemId,
                    "accountId" to userId,
                    "type" to pdOrSuccess
                )
            )

            Belsaro.instance.publicBi?.trackEvent(
                if (successModel.isPdSuccess) "pd success - opened" else "success - opened",
                linkItemId,
                userId,
                emptyMap(),
                belsaroModel.userId
            )
        }
    }

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        /**
         * Forwards the state to updateSuccessContent.
         */
        @JvmStatic
        fun a(fragment: LinkItemSuccessFragment, successState: SuccessState) = fragment.updateSuccessContent(successState)

        /**
         * Forwards to showSuccessState, where a null value does nothing.
         */
        @JvmStatic
        fun a(fragment: LinkItemSuccessFragment, partnerLinkData: PartnerLinkData?) = fragment.showSuccessState(partnerLinkData)

        /** The pay distribution's error events. */
        @JvmStatic
        fun a(fragment: LinkItemSuccessFragment, event: Event<*>) = fragment.onFormEvent(event)

        /** The session's error events. */
        @JvmStatic
        fun b(fragment: LinkItemSuccessFragment, event: Event<*>) = fragment.onFormEvent(event)

        /**
         * The view argument is not used; this only calls onConnectMoreClicked.
         */
        @JvmStatic
        fun a(fragment: LinkItemSuccessFragment, view: View) = fragment.onConnectMoreClicked()

        /**
         * The view argument is not used; this only calls onDoneClicked.
         */
        @JvmStatic
        fun b(fragment: LinkItemSuccessFragment, view: View) = fragment.onDoneClicked()
    }
}
