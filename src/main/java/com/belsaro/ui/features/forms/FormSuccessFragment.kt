/*
 * Shows the success screen after a form or document submission: it inflates the layout, fills the
 * title and two buttons from the form data and global config, and routes error events from the
 * form view model and the injected Api into showEventError. State comes from activity-scoped view
 * models shared with earlier screens, so linkItem, formData and the account are whatever those
 * screens left. onViewCreated must assign internalErrorModel before observers attach, since both
 * error handlers pass it on. Back-press handling and the visibility of the connect-more button
 * both rest on shouldShowConnectMoreButton, so the two always agree.
 */
package com.belsaro.ui.features.forms

import accountui.AccountModel
import accountui.AppModel
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Utils
import androidx.lifecycle.ViewModelProvider
import app.belsaro.api.Api
import viewbinding.viewBinding
import com.belsaro.Belsaro
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.databinding.ArgFragmentFormSuccessBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.features.common.BaseFragment
import app.forms2.Event
import app.forms2.Selectable
import utils.showEventError
import app.model.SearchViewModel as InternalErrorModel
import app.forms.FormViewModel
import app.search.SearchViewModel as MessagingViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel as activityViewModel

internal class FormSuccessFragment : BaseFragment(), Selectable,
    BelsaroComponent {

    /**
     * Bound to the view returned by onCreateView, so it is usable only while that view exists.
     */
    private val binding by viewBinding(ArgFragmentFormSuccessBinding::bind)

    private val isDocUploadInDeeplink: Boolean by lazy {
        // Read once on first use; a missing arguments bundle or missing key both give false.
        arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    }

    private val analytics by inject<Api>()

    // Lets the back press through when the user may return to search; otherwise closes the flow.
    override fun isSelected(): Boolean {
        return if (shouldShowConnectMoreButton()) {
            false
        } else {
            // Finishing closes the whole activity, and returning true marks the back press as
            // consumed.
            requireActivity().finish()
            true
        }
    }

    private fun shouldShowConnectMoreButton(): Boolean {
        // All three must hold; for example, a document upload opened from a deeplink hides the
        // button and makes back finish the activity, even when search is reachable.
        return Utils.canReturnToSearch(connectionViewModel) &&
                Belsaro.instance.config.showBackToSearchButton &&
                (!isDocUploadInDeeplink)
    }

    /**
     * The activity-scoped lookup hands every fragment in the same activity the same instance.
     */
    private val profileViewModel: FormViewModel by activityViewModel()
    private val connectionViewModel: AppModel by activityViewModel()
    private val accountViewModel: AccountModel by activityViewModel()
    private val messagingViewModel: MessagingViewModel by activityViewModel()
    /**
     * Must be assigned before any error event is handled, or access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var internalErrorModel: InternalErrorModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            return inflater.inflate(R.layout.arg_fragment_form_success, container, false)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            // Fetched through the activity's ViewModelProvider rather than Koin, and before
            // observeViewModels, because both handlers use it.
            internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)

            setupViews()
            observeViewModels()
            trackScreenOpened()
            messagingViewModel.clearSearch()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun observeViewModels() {
        // Observing with viewLifecycleOwner stops delivery once this fragment's view is destroyed.
        profileViewModel.errors.observe(viewLifecycleOwner, ::onFormNavigationEvent)
        analytics.errors.observe(viewLifecycleOwner, ::onDocumentNavigationEvent)
    }

    private fun setupViews() {
        // Any null along formData, uiSchema or successTitle leaves the title empty.
        binding.successTitleTextView.setText(profileViewModel.formData?.uiSchema?.successTitle ?: "")
        // A configured title overrides the bundled string resource; the same rule applies to the
        // connect-more button below.
        binding.doneButton.text = Belsaro.instance.config.exitButtonTitle ?: getString(R.string.arg_done)
        binding.doneButton.setOnClickListener(::onDoneClick)
        binding.connectMoreAccountsButton.text = Belsaro.instance.config.backToSearchButtonTitle ?: getString(R.string.arg_success_connect_more_accounts)
        binding.connectMoreAccountsButton.setOnClickListener(::onBackToSearchClick)
        // The button still gets its text and listener; it is only hidden.
        if (!shouldShowConnectMoreButton()) binding.connectMoreAccountsButton.visibility = View.GONE
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onDoneClick(v: View) {
        // Nothing is recorded when segment is null, and the activity finishes either way.
        Belsaro.instance.segment?.button = "footer_button"
        requireActivity().finish()
    }

    private fun onBackToSearchClick(view: View) {
        Belsaro.instance.segment?.trackEvent(
            TrackEvents.BACK_TO_SEARCH_CLICK,
            mapOf(
                "screen" to "form_success",
                "linkItem" to profileViewModel.linkItem,
                "accountId" to accountViewModel.account.value?.id
            )
        )
        // Goes through the activity's back handling instead of finishing, so the user lands back
        // on search.
        requireActivity().onBackPressed()
    }

    private fun trackScreenOpened() {
        Belsaro.instance.segment?.trackScreen(
            when {
                // The event name depends only on isDocument; linkItem and type are sent for both.
                profileViewModel.isDocument -> ScreenEvents.DOC_SUBMISSION_SUCCESS_OPEN
                else -> ScreenEvents.FORM_SUBMISSION_SUCCESS_OPEN
            },
            mapOf(
                "linkItem" to profileViewModel.linkItem,
                "type" to profileViewModel.type
            )
        )

        // Skipped entirely when publicBi is null.
        Belsaro.instance.publicBi?.run {
            trackEvent(
                if (profileViewModel.isDocument) "documents success - opened" else "form success - opened",
                profileViewModel.linkItem,
                profileViewModel.formId,
                emptyMap<String, Any>(),
                analytics.userId
            )
        }
    }

    private fun onFormNavigationEvent(event: Event<*>) {
        showEventError(event, R.id.formSuccessFragment, internalErrorModel)
    }

    private fun onDocumentNavigationEvent(event: Event<*>) {
        showEventError(event, R.id.formSuccessFragment, internalErrorModel)
    }

    /** The error events as the shared observer classes deliver them. */
    companion object {
        /**
         * Static entry points that forward to the private handlers, so classes outside this one
         * can call them with the fragment as an argument.
         */
        @JvmStatic
        fun a(fragment: FormSuccessFragment, event: Event<*>) = fragment.onFormNavigationEvent(event)

        /**
         * Both error forwarders end in the same showEventError call with this screen's id.
         */
        @JvmStatic
        fun handleEvent(fragment: FormSuccessFragment, event: Event<*>) = fragment.onDocumentNavigationEvent(event)

        /** Done, as FragmentDismissClickListener kind 1 calls it. */
        @JvmStatic
        fun a(fragment: FormSuccessFragment, view: View) = fragment.onDoneClick(view)

        /** Connect more accounts, as FragmentActionClickListener kind 1 calls it. */
        @JvmStatic
        fun b(fragment: FormSuccessFragment, view: View) = fragment.onBackToSearchClick(view)
    }
}
