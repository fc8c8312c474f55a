/*
 * Shows the multi-factor authentication step for linking an account and sends the entered code on.
 * When the view is created, handlers are wired in a fixed order. populateState then reads the
 * activity-scoped account and link item models, picks the MFA type and message, and builds a
 * ScreenState on the fragment's own LinkItemMfaViewModel. The text field writes each change into
 * that model's _state, and codeState decides whether Continue is enabled. Continue submits through
 * the shared MFA model and moves to the connecting screen, while errors from the view model and
 * the API service both go to showEventError.
 */
package com.belsaro.ui.features.connection.authentication.mfa

import actionsheet.ActionItem as ActionSheetItem
import actionsheet.ActionSheetModel
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.core.Utils
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import app.belsaro.api.Api as ApiService
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.databinding.ArgFragmentLinkItemMfaBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import app.forms2.Selectable
import utils.showEventError
import app.forms2.Event
import logos.loadLogo
import app.connecting.LinkItemConnectingConfig
import extensions.hideKeyboard
import extensions.reformatRemoteFormat
import extensions.showKeyboard
import app.mfa.LinkItemMfaViewModel
import navigation.safeNavigate
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.model.SearchViewModel as InternalErrorModel
import app.model.UiText
import textformat.DriversRemoteFactory
import viewbinding.viewBinding
import accountui.AppModel as AccountViewModel
import accountui.AccountModel as MfaViewModel

/**
 * Fragment for the MFA step; isSelected is its back handling, and the companion exposes its
 * handlers to Java-style callers.
 */
internal class LinkItemMfaFragment : BaseFragment(), Selectable, BelsaroComponent {

    /**
     * Binds lazily to the view that onCreateView inflates, so it may only be read once
     * onViewCreated has started.
     */
    private val binding by viewBinding(ArgFragmentLinkItemMfaBinding::bind)
    /**
     * Activity-scoped, so the account and MFA error it holds come from the screens before this
     * one.
     */
    val mfaViewModel by activityViewModel<MfaViewModel>()
    private val accountViewModel by activityViewModel<AccountViewModel>()
    /**
     * Scoped to this fragment; populateState fills its account, linkItemId, state and tracking
     * props.
     */
    val linkItemViewModel by viewModel<LinkItemMfaViewModel>()

    private val apiService by inject<ApiService>()

    /**
     * Set in initViewModels from the activity's ViewModelProvider; any handler that runs before
     * then throws UninitializedPropertyAccessException.
     */
    private lateinit var internalErrorModel: InternalErrorModel
    private lateinit var actionSheetModel: ActionSheetModel

    /**
     * Set before submitCode, so a second tap on Continue returns early and cannot submit or
     * navigate twice.
     */
    private var submitting = false

    private fun observeLiveData() {
        linkItemViewModel._errors.observe(viewLifecycleOwner, Observer { onErrorEvent(it) })

        // errors reported by the shared service
        apiService.errors.observe(viewLifecycleOwner, Observer { onErrorEvent(it) })
    }

    private fun onErrorEvent(event: Event<*>?) {
            showEventError(event, R.id.linkItemMfaFragment, internalErrorModel)
    }

    /**
     * Shows the partner logo in the nav bar whenever the link item changes, and skips updates
     * whose dataPartner is null.
     */
    private fun observeLinkItem() {
        accountViewModel.linkItem.observe(viewLifecycleOwner, Observer {
            val linkItem = it?.dataPartner ?: return@Observer

            requireView().findViewById<ImageView>(R.id.navBarLinkItemLogo).isVisible = true
            requireView().findViewById<ImageView>(R.id.navBarLinkItemLogo).loadLogo(linkItem, null, null)
        })
    }

    /**
     * Needs a link item with a dataPartner and an account on mfaViewModel; the !! and checkNotNull
     * throw otherwise, and onViewCreated's catch passes that to handleException.
     */
    private fun populateState() {
        val errorCode = mfaViewModel.mfaError.value
        val linkItem = accountViewModel.linkItem.value?.dataPartner!!

        val mfa = checkNotNull(mfaViewModel.account.value) { "Account must be set for MFA screen" }

        // Map.getValue throws when the stored error code has no entry in the mapping, so a code
        // must always be mapped.
        val mfaError = errorCode?.let { accountViewModel.getErrorMapping().getValue(it) }
        val linkItemApiError = accountViewModel.linkCredentials?.values

        linkItemViewModel.account = mfa
        linkItemViewModel.linkItemId = linkItem.id

        // a pending "mfa" user action on the account takes precedence over the account's own mfa data
        val userAction = mfa.connection?.userAction
        // A pending user action of type "mfa" wins over the account's own MFA data and marks the
        // screen as the PD flow (third value true), which later sets the context to "PD Review"
        // and hides resend.
        val mfaData = if (userAction != null && userAction.type == "mfa") {
            val mfaType = checkNotNull(userAction.data?.mfaType) { "MFA type has to be set for account's PD user action data" }
            val mfaMessage = userAction.data?.mfaMessage
            LinkItemMfaViewModel.ResolvedMfa(mfaType, mfaMessage, true)
        } else {
            val mfaType = checkNotNull(mfa.mfaType) { "MFA type has to be set for account" }
            val mfaMessage = mfa.mfaMessage
            LinkItemMfaViewModel.ResolvedMfa(mfaType, mfaMessage, false)
        }

        // Destructures in ResolvedMfa's order: type, optional message, then the PD-flow flag.
        val (mfaType, mfaMessage, isPdFlow) = mfaData

        // A server message is used as given after reformatting; only without one does the type
        // choose a resource, e.g. "otp_code" with a null message shows arg_mfa_text_sms.
        val message: UiText = mfaMessage?.let {
            UiText.Text(
                reformatRemoteFormat(it, linkItemViewModel.belsaroInstance.config.companyName, linkItem)
            )
        } ?: UiText.Resource(
            when (mfaType) {
                "email_link_confirmation" -> R.string.arg_mfa_email_link
                "otp_code" -> R.string.arg_mfa_text_sms
                "email_address" -> R.string.arg_mfa_text_email
                "sms_code" -> R.string.arg_mfa_text_sms
                "confirmation_with_message" -> R.string.arg_mfa_text_secret_question
                "email_code" -> R.string.arg_mfa_text_email_code
                "secret_question" -> R.string.arg_mfa_text_secret_question
                else -> R.string.arg_mfa_text_sms
            }
        )

        // Null for "email_link_confirmation" and "confirmation_with_message", which take no typed
        // input, so the edit text is hidden below.
        val neededInput: UiText.Resource? = when (mfaType) {
            "email_link_confirmation" -> null
            "otp_code" -> R.string.arg_mfa_code
            "email_address" -> R.string.arg_mfa_email
            "sms_code" -> R.string.arg_mfa_code
            "confirmation_with_message" -> null
            "email_code" -> R.string.arg_mfa_placeholder_email_code
            "secret_question" -> R.string.arg_mfa_placeholder_secret_question
            else -> R.string.arg_mfa_code
        }?.let { UiText.Resource(it) }

        // Known types get a fixed error resource; an unknown type such as "push" falls to null and
        // shows the mapped entry's own message, reformatted.
        val error: UiText? = mfaError?.let { entry ->
            when (mfaType) {
                "email_link_confirmation" -> R.string.arg_mfa_error_email_link_confirmation
                "otp_code" -> R.string.arg_mfa_error_sms
                "email_address" -> R.string.arg_mfa_error_email_address
                "sms_code" -> R.string.arg_mfa_error_sms
                "confirmation_with_message" -> R.string.arg_mfa_error_confirmation_with_message
                "email_code" -> R.string.arg_mfa_error_email_code
                "secret_question" -> R.string.arg_mfa_error_secret_question
                else -> null
            }?.let { UiText.Resource(it) } ?: UiText.Text(
                reformatRemoteFormat(entry.message, linkItemViewModel.belsaroInstance.config.companyName, linkItem)
            )
        }

        // Both email-based types get a button that opens the mail app.
        val showOpenEmailAppButton = listOf("email_link_confirmation", "email_code").contains(mfaType)
        linkItemViewModel.state = LinkItemMfaViewModel.ScreenState(
            message = message,
            hint = neededInput,
            errorText = error,
            isEmailButtonVisible = showOpenEmailAppButton,
            mfaType = mfaType,
            mfaContext = if (isPdFlow) "PD Review" else "Login",
            inMemoryCredentials = linkItemApiError
        )

        // Clears any code already typed, the same value the edit text listener writes on each
        // change.
        linkItemViewModel._state.value = ""
        // Resend appears only for "sms_code" outside the PD flow and with in-memory credentials,
        // e.g. an "sms_code" PD user action keeps it hidden.
        linkItemViewModel.resendEnabled.value = mfaType == "sms_code" && !isPdFlow && linkItemApiError != null

        // Turns each UiText into a plain string for the views and for analytics; a null part stays
        // null.
        val mfaMessageBody = linkItemViewModel.state.message?.let { DriversRemoteFactory.resolve(requireContext(), it) }
        val mfaHintText = linkItemViewModel.state.hint?.let { DriversRemoteFactory.resolve(requireContext(), it) }
        val mfaErrorText = linkItemViewModel.state.errorText?.let { DriversRemoteFactory.resolve(requireContext(), it) }

        val linkItemUri = accountViewModel.linkItem.value?.dataPartner?.id
        val accountId = accountViewModel.accountId.value

        // These props become the base for every later track call on this screen (email click,
        // submit, resend).
        val trackerPair = mapOf(
            "linkItem" to linkItemUri,
            "accountId" to accountId,
            "mfaType" to linkItemViewModel.state.mfaType,
            "mfaMessage" to mfaMessageBody,
            "mfaLabel" to mfaHintText,
            "context" to linkItemViewModel.state.mfaContext
        )
        linkItemViewModel.baseTrackingProps = trackerPair

        // Parts with no text hide their view instead of leaving it empty.
        mfaMessageBody?.let { binding.subtitle.text = it } ?: run { binding.subtitle.isVisible = false }
        mfaHintText?.let { binding.mfaEditText.hint = it } ?: run { binding.mfaEditText.isVisible = false }
        if (linkItemViewModel.state.isEmailButtonVisible) {
            binding.openEmailAppButton.isVisible = true
            binding.openEmailAppButton.setOnClickListener { onOpenEmailClicked() }
        }

        mfaErrorText?.let {
            binding.errorText.text = it
            binding.errorText.isVisible = true
        }

        val pdLinkItem = accountViewModel.linkItem.value?.dataPartner?.id
        val pdAccountName = accountViewModel.accountId.value

        linkItemViewModel.baseTrackingProps + emptyMap()

        // Segment and publicBi are optional; each safe call skips tracking when that tracker is
        // null.
        Belsaro.getInstance().segment?.trackScreen(
            ScreenEvents.MFA_OPENED,
            linkItemViewModel.baseTrackingProps + mapOf("errorMessage" to mfaErrorText, "errorCode" to errorCode)
        )

        Belsaro.getInstance().publicBi?.track(
            "mfa - opened",
            pdLinkItem,
            pdAccountName,
            mapOf(
                "type" to linkItemViewModel.state.mfaContext,
                "mfaType" to linkItemViewModel.state.mfaType
            ),
            apiService.userId
        )
    }

    /**
     * The intent opens an email app's launcher screen, not a compose window, so the user can read
     * the code or link.
     */
    private fun onOpenEmailClicked() {
                Belsaro.getInstance().segment?.track(TrackEvents.CHECK_YOUR_EMAIL_CLICKED, linkItemViewModel.baseTrackingProps)

                val emailIntent = Intent(Intent.ACTION_MAIN)
                emailIntent.addCategory(Intent.CATEGORY_APP_EMAIL)
                emailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(emailIntent)
    }

    private fun updateContinueEnabled() {
        // Continue follows codeState; the cast assumes the view model only posts Boolean values.
        linkItemViewModel.codeState.observe(viewLifecycleOwner, Observer { onCodeState(it as Boolean) })
        binding.continueButton.setOnClickListener { onContinueClicked() }
    }

    private fun onCodeState(valid: Boolean) {
            binding.continueButton.isEnabled = valid
    }

    private fun onContinueClicked() {
            try {
                if (submitting) return

                submitting = true

                // Submits before navigating, so the connecting screen starts after the code has
                // been handed to the MFA model.
                linkItemViewModel.submitCode(mfaViewModel)

                Belsaro.getInstance().segment?.track(TrackEvents.MFA_SUBMITTED, linkItemViewModel.baseTrackingProps)

                findNavController().safeNavigate(
                    R.id.linkItemConnectingFragment,
                    bundleOf("LinkItemConnectingConfig" to LinkItemConnectingConfig())
                )
            } catch (e: Exception) {
                handleException(e)
            }
    }

    private fun setupToolbar() {
        // The same check as in isSelected decides between a back button and a close button; both
        // call onBackPressed.
        if (Utils.canReturnToSearch(mfaViewModel)) {
            binding.navigationBar.setBackButtonClickListener { requireActivity().onBackPressed() }
        } else {
            binding.navigationBar.setCloseButtonClickListener { requireActivity().onBackPressed() }
        }
    }

    private fun setupRequestNewCode() {
        // (re)request a new code if requested through the view
        val linkItem = accountViewModel.linkItem.value?.dataPartner!!

        // Visibility follows resendEnabled, which populateState sets after this observer is
        // attached.
        linkItemViewModel.resendEnabled.observe(viewLifecycleOwner, Observer {
            binding.requestNewCodeButton.isVisible = it
        })

        binding.requestNewCodeButton.setOnClickListener {
            try {
                mfaViewModel.dismissError()
                Belsaro.getInstance().segment?.track(TrackEvents.SEND_ANOTHER_CODE_CLICK, linkItemViewModel.baseTrackingProps)
                // Requires the account model's async jobs to be set; a null throws and the catch
                // sends it to handleException.
                val jobs = accountViewModel.asyncJobs.value!!
                linkItemViewModel.sendNewCode(jobs, accountViewModel.buildConnectionRequest(linkItem))
            } catch (e: Exception) {
                handleException(e)
            }
        }
    }

    private fun initViewModels() {
        // Both models come from the activity, so other screens share the error state and the
        // bottom-sheet content.
        internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
        actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = try {
        inflater.inflate(R.layout.arg_fragment_link_item_mfa, container, false)
    } catch (e: Exception) {
        handleException(e)
    }

    override fun onResume() {
        super.onResume()
        // populateState has already set state during onViewCreated, which runs before onResume, so
        // codeRequired is current here.
        if (linkItemViewModel.state.codeRequired) {
            binding.mfaEditText.requestFocus()
            binding.mfaEditText.showKeyboard()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Raises the view above sibling screens during fragment transitions.
            ViewCompat.setTranslationZ(view, 1f)
            // Order matters: the lateinit models must exist before any handler can use them, and
            // the observers and listeners are attached before populateState writes _state and
            // resendEnabled.
            initViewModels()
            observeLinkItem()
            observeLiveData()
            setupToolbar()
            // Every edit is pushed into _state, which codeState is observed from to enable
            // Continue.
            binding.mfaEditText.setValueChangeListener { linkItemViewModel._state.value = it }
            updateContinueEnabled()
            setupRequestNewCode()

            // render the current mfa step
            populateState()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    /**
     * Returns true in both branches, so the back press is always treated as handled here.
     */
    override fun isSelected(): Boolean {
        // When search is still reachable, a confirmation sheet lets the user stop; otherwise the
        // activity closes at once.
        if (Utils.canReturnToSearch(mfaViewModel)) {
            binding.mfaEditText.hideKeyboard()
            // Show the I'm not done bottom sheet dialog warning
            actionSheetModel.setContent(
                listOf(ActionSheetItem("Stop my progress", { requireActivity().finish() }, true, false)),
                getString(R.string.arg_may_stop_progress),
                getString(
                    R.string.arg_not_yet_connected,
                    accountViewModel.linkItem.value?.dataPartner?.name,
                    Belsaro.getInstance().config.companyName
                ),
                null
            )
            // The sheet is shown after its content is put on the activity-scoped actionSheetModel.
            ModalBottomSheet().show(parentFragmentManager, "TAG")
        } else {
            requireActivity().finish()
        }
        return true
    }

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        /** The link item's own error events. */
        @JvmStatic
        fun a(fragment: LinkItemMfaFragment, event: Event<*>?) = fragment.onErrorEvent(event)

        /** The session's error events. */
        @JvmStatic
        fun b(fragment: LinkItemMfaFragment, event: Event<*>?) = fragment.onErrorEvent(event)

        /**
         * Forwards a codeState value to onCodeState, which enables or disables Continue.
         */
        @JvmStatic
        fun a(fragment: LinkItemMfaFragment, valid: Boolean) = fragment.onCodeState(valid)

        /**
         * Forwards a click to onOpenEmailClicked; the view itself is not used.
         */
        @JvmStatic
        fun a(fragment: LinkItemMfaFragment, view: View) = fragment.onOpenEmailClicked()

        /**
         * Forwards a click to onContinueClicked, so the submitting guard still applies.
         */
        @JvmStatic
        fun b(fragment: LinkItemMfaFragment, view: View) = fragment.onContinueClicked()

        /** The toolbar's close button (its back and close buttons both go back). */
        @JvmStatic
        fun d(fragment: LinkItemMfaFragment, view: View) = fragment.requireActivity().onBackPressed()
    }
}
