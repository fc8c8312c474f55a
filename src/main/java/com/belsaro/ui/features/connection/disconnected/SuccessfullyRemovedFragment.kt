/*
 * Shows a confirmation screen after a linked account or its uploaded documents were removed, and
 * lets the user finish the activity or go back. onViewCreated registers observers on shared view
 * models and then clears the removal model's result, account and session. Each non-null linkItem
 * emission runs onDataPartnerLoaded, which wires the buttons, stores the account, loads the logo,
 * sets the title and logs an opening event. A token-expiry event from the connection model opens
 * the token-expiry screen. Back handling in isSelected and the button setup both depend on
 * Utils.canReturnToSearch(removalViewModel).
 */
package com.belsaro.ui.features.connection.disconnected

import accountui.AccountModel
import app.result.ResultCompleter as ConnectionViewModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Utils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.di.BelsaroComponent
import app.forms2.Event
import app.forms2.Selectable
import logos.loadLogo
import kotlinx.android.synthetic.main.arg_fragment_link_item_successfully_removed.*
import accountui.AppModel as LinkFlowViewModel
import app.model.PartnerLinkData
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.link.login.LoginNavigator
import app.belsaro.api.Api as AbstractTracker
import extensions.hideKeyboard

internal class SuccessfullyRemovedFragment : Fragment(), Selectable, BelsaroComponent {
    private val tracker: AbstractTracker by inject()
    /**
     * Read from the fragment arguments once, on first use. A missing bundle or key gives false,
     * which selects the removed-connection title and the segment screen event.
     */
    private val isDocRemoval by lazy {
        arguments?.getBoolean("KEY_IS_DOC_REMOVAL") ?: false
    }
    /**
     * Also defaults to false. When true, the return-to-search button is hidden even if the config
     * allows it.
     */
    private val isDocUploadInDeeplink by lazy {
        arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    }
    private val linkFlowViewModel: LinkFlowViewModel by sharedViewModel()
    private val connectionViewModel: ConnectionViewModel by sharedViewModel()
    private val removalViewModel: AccountModel by sharedViewModel()

    /**
     * Assigned only in onDataPartnerLoaded. onBackToSearchClick reads its dataPartner id for the
     * tracking event.
     */
    lateinit var dataPartnerAccount: PartnerLinkData

    // Returns true when the back press was handled here by going back to the intro screen.
    override fun isSelected(): Boolean {
        // When Utils.canReturnToSearch(removalViewModel) is false, back is taken over: the link state is cleared
        // and the intro screen is opened as root; otherwise false lets the default back handling
        // run.
        if (!Utils.canReturnToSearch(removalViewModel)) {
            val isRoot = true
            // The observer in observeTrackerEvents skips null, so clearing the link item here does
            // not rerun onDataPartnerLoaded.
            linkFlowViewModel.linkItem.value = null
            LoginNavigator.navigateSlide(findNavController(), R.id.introFragment, bundleOf(
                "IS_ROOT" to isRoot
            ))
            return true
        }
        return false
    }

    private fun observeConnectionState() {
        connectionViewModel.tokenExpired.observe(viewLifecycleOwner, Observer { onTokenExpired(it) })
    }

    private fun observeTrackerEvents() {
        // LiveData also delivers the current value when the view becomes active, so a link item
        // set before this screen opened is still shown.
        linkFlowViewModel.linkItem.observe(viewLifecycleOwner, Observer { it?.let(::onDataPartnerLoaded) })
    }

    private fun setupButtons() {
        // The back button appears only when Utils.canReturnToSearch(removalViewModel) holds, the config allows
        // going back to search and the screen was not opened for a deeplink document upload; in
        // every other case the return-to-search button is hidden and closing finishes the
        // activity.
        if (Utils.canReturnToSearch(removalViewModel) && Belsaro.instance.config.showBackToSearchButton && !isDocUploadInDeeplink) {
            navigationBar.setBackButtonClickListener(::onBackClick)
        } else {
            returnToSearchButton.visibility = View.GONE
            navigationBar.setCloseButtonClickListener(::onCloseClick)
        }

        // setOnClickListener replaces any earlier listener, so repeated link item emissions do not
        // stack handlers.
        doneButton.setOnClickListener(::onDoneClick)
        returnToSearchButton.setOnClickListener(::onBackToSearchClick)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.arg_fragment_link_item_successfully_removed,
            container,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        view?.hideKeyboard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Raises the root view's Z so it draws above sibling views that have a lower Z.
        ViewCompat.setTranslationZ(view, 1f)
        // A title from the config takes precedence; a null title falls back to the string
        // resource.
        returnToSearchButton.text = Belsaro.instance.config.backToSearchButtonTitle ?: getString(R.string.arg_return_to_search)
        doneButton.text = Belsaro.instance.config.exitButtonTitle ?: getString(R.string.arg_done)

        observeConnectionState()
        observeTrackerEvents()
        // The removal model is shared across screens, so clearing it here leaves no result,
        // account or session from the finished removal for the screens that share it.
        removalViewModel.pdResult.value = null
        removalViewModel.account.value = null
        removalViewModel.clearSession()
    }

    fun onBackClick(v: View) {
        activity?.onBackPressed()
    }

    fun onBackToSearchClick(v: View) {
        // segment is nullable. Without it nothing is logged, but the back press still happens.
        Belsaro.instance.segment?.trackEvent(TrackEvents.BACK_TO_SEARCH_CLICK, mapOf(
            "screen" to "revoked",
            "linkItem" to dataPartnerAccount.dataPartner.id,
            "accountId" to linkFlowViewModel.accountId.value
        ))

        activity?.onBackPressed()
    }

    fun onDoneClick(v: View) {
        // Records the button source on segment before the activity finishes.
        Belsaro.instance.segment?.button = "footer_button"
        requireActivity().finish()
    }

    fun onCloseClick(v: View) {
        requireActivity().finish()
    }

    fun onDataPartnerLoaded(account: PartnerLinkData) {
        // Buttons are wired only once a link item exists. dataPartnerAccount is assigned in this
        // same call, so it is set before any click handler can run.
        setupButtons()
        dataPartnerAccount = account

        // Both callbacks start the postponed enter transition, so the transition resumes whichever
        // callback loadLogo invokes.
        account.dataPartner?.let { linkItem ->
            linkItemLogoImageView.loadLogo(
                linkItem,
                { startPostponedEnterTransition() },
                { startPostponedEnterTransition() }
            )
        }

        // With KEY_IS_DOC_REMOVAL true, the title is the uploaded-documents text. Otherwise, the
        // partner's name is formatted into the removed-connection text.
        val text = if (isDocRemoval) {
            getString(R.string.arg_uploaded_documents_success)
        } else {
            getString(R.string.arg_successfully_removed_text, account.dataPartner.name)
        }

        successTitle.text = text

        val linkItemStr = account.dataPartner?.id
        val accountId = linkFlowViewModel.accountId.value

        // A document removal logs to publicBi with the user id from tracker. Any other removal
        // logs a screen event to segment. Each call is skipped when its instance is null.
        if (isDocRemoval) {
            Belsaro.instance.publicBi?.track("documents deleted - opened", linkItemStr, accountId, emptyMap(), tracker.userId)
        } else {
            Belsaro.instance.segment?.trackScreen(ScreenEvents.REMOVED_CONNECTION_OPENED, mapOf(
                "linkItem" to linkItemStr,
                "accountId" to accountId
            ))
        }
    }

    fun onTokenExpired(event: Event<Boolean>) {
        // Only an exact true navigates. A null result from an already handled event and a false
        // value both do nothing.
        if (event.contentIfNotHandled == true) {
            LoginNavigator.navigateNoAnimation(findNavController(), R.id.tokenExpireFragment, null)
        }
    }

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        @JvmStatic
        fun onDoneClick(fragment: SuccessfullyRemovedFragment, v: View) = fragment.onDoneClick(v)

        @JvmStatic
        fun onDataPartnerLoaded(fragment: SuccessfullyRemovedFragment, account: PartnerLinkData) = fragment.onDataPartnerLoaded(account)

        @JvmStatic
        fun onTokenExpired(fragment: SuccessfullyRemovedFragment, event: Event<Boolean>) = fragment.onTokenExpired(event)
    }
}
