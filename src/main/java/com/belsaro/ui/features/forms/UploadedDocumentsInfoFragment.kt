/*
 * Shows an info screen about a user's uploaded documents. It loads the documents for the selected
 * account, shows the view button only while that list is non-empty, opens the document list, and
 * offers a confirmed delete-all. onViewCreated sets things up in a fixed order: it takes the
 * button from the binding, fetches the activity-scoped models, wires the clicks and the navigation
 * bar, observes errors, starts the load, observes the list, then sends the opened analytics
 * events. The action sheet model and the error model are shared with the activity. isSelected
 * decides whether the fragment claims a selection or finishes the activity.
 */
package com.belsaro.ui.features.forms

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.belsaro.ui.components.BelsaroBigButton
import android.widget.ImageView
import androidx.camera.core.Utils
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.ScreenEvents
import com.belsaro.analytics.TrackEvents
import com.belsaro.databinding.ArgFragmentUploadedDocumentsInfoBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.bottomsheet.ModalBottomSheet
import com.belsaro.ui.features.common.BaseFragment
import accountui.AccountModel
import accountui.AppModel
import actionsheet.ActionItem
import actionsheet.ActionSheetModel
import ui.sheet.EmptyAction
import app.belsaro.api.Api
import app.forms2.Selectable
import utils.showEventError
import app.forms.RemoveAllDocumentsAction
import app.forms.UploadedDocumentsViewModel
import app.model.SearchViewModel
import navigation.slideTransition
import viewbinding.viewBinding
import extensions.setAccessibilityScreenTitle
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class UploadedDocumentsInfoFragment : BaseFragment(), Selectable,
    BelsaroComponent {

    private val binding by viewBinding(ArgFragmentUploadedDocumentsInfoBinding::bind)
    private val accountModel: Api by inject()
    val profileViewModel by sharedViewModel<UploadedDocumentsViewModel>()
    val documentsViewModel by sharedViewModel<AppModel>()
    private val documentListViewModel by sharedViewModel<AccountModel>()
    /**
     * Read once, on first use. If the arguments or the key are missing, the value is false.
     */
    private val isDocUploadInDeeplink by lazy {
        arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    }

    /**
     * These three are lateinit and assigned in onViewCreated. Every listener and observer that
     * uses them is registered after that assignment.
     */
    private lateinit var actionSheetModel: ActionSheetModel
    private lateinit var internalErrorModel: SearchViewModel
    private lateinit var viewDocumentsButton: BelsaroBigButton

    /**
     * Passed to showEventError with every error event, so errors are reported against this
     * destination.
     */
    val navDestinationId: Int = R.id.uploadedDocumentsInfoFragment

    /**
     * The busy check comes first, so the activity is never finished while a documents operation is
     * running. If the fragment is not busy and the slide context is invalid, the activity is
     * finished and false is still returned.
     */
    override fun isSelected(): Boolean {
        return when {
            profileViewModel.isBusy -> {
                true
            }
            isSlideCtxInvalid -> {
                requireActivity().finish()

                false
            }
            else -> {
                false
            }
        }
    }

    // True when the host activity should be finished
    private val isSlideCtxInvalid: Boolean
        get() = !(Utils.canReturnToSearch(documentListViewModel) && !isDocUploadInDeeplinkContext)

    /**
     * The observed value is the document list itself, whatever the lambda parameter is called.
     * This is registered after loadDocuments has been called.
     */
    private fun observeNavigationEvents() {
        profileViewModel.documents.observe(
            viewLifecycleOwner,
            Observer { isEmptyFormsList ->
                updateViewButtonVisibility(isEmptyFormsList)
            }
        )
    }

    /**
     * Errors from the documents model and from the Api go through one handler, with the same
     * destination id and error model.
     */
    private fun observeViewModels() {
        profileViewModel.errors.observe(viewLifecycleOwner, Observer {
            showEventError(it, navDestinationId, internalErrorModel)
        })
        accountModel.errors.observe(viewLifecycleOwner, Observer {
            showEventError(it, navDestinationId, internalErrorModel)
        })
    }

    /**
     * A null or empty list hides the button. A list with two documents shows it.
     */
    private fun updateViewButtonVisibility(isEmptyFormsList: List<*>?) {
        viewDocumentsButton.isVisible = !isEmptyFormsList.isNullOrEmpty()
    }

    /**
     * Both events are sent only when the link item's data partner has an id. accountId may still
     * be null and is passed as it is. Otherwise only a diagnostic message is captured.
     */
    private fun sendOpenedBiEvent() {
        documentsViewModel.linkItem.value?.dataPartner?.getId()?.let { linkItemId ->

            val accountId = documentsViewModel.accountId.value

            Belsaro.instance.segment?.trackScreen(
                ScreenEvents.ACCOUNT_STATUS_OPEN,
                mapOf(
                    "linkItem" to linkItemId,
                    "accountId" to accountId
                )
            )

            Belsaro.instance.publicBi?.logEvent(
                "documents status - opened",
                linkItemId,
                accountId,
                emptyMap(),
                accountModel.getUserId()
            )
        } ?: exceptionHandler.captureMessage("Cannot send Bi event because linkItem is null")
    }

    private fun setupNavigationBar() {
        binding.navigationBar.apply {
            // The back listener is set only when Utils.canReturnToSearch(documentListViewModel) is true and
            // forwards the press to the host activity.
            if (Utils.canReturnToSearch(documentListViewModel)) {
                setBackButtonClickListener {
                    (requireActivity() as BelsaroMainActivity).onBackPressed()
                }
            }
            // The close listener is set when Utils.canReturnToSearch is false or in the deeplink upload context; in
            // that context both back and close listeners can be set together.
            if (!Utils.canReturnToSearch(documentListViewModel) || isDocUploadInDeeplinkContext) {
                setCloseButtonClickListener {
                    onCloseButtonClicked()
                }
            }
        }
    }

    /**
     * Exposes the lazily read argument so that isSlideCtxInvalid and setupNavigationBar use the
     * same value.
     */
    val isDocUploadInDeeplinkContext: Boolean
        get() = isDocUploadInDeeplink

    private fun setupClickListeners() {
        // linkItem is captured once when listeners are set up, so later changes to linkItem are
        // not seen by the review click event.
        val linkItem = documentsViewModel.linkItem.value?.dataPartner
        viewDocumentsButton.setOnClickListener {
            // Clicks made while the model is busy are ignored, so no event is tracked and no
            // navigation happens.
            if (!profileViewModel.isBusy) {
                Belsaro.instance.segment?.trackEvent(
                    TrackEvents.REVIEW_DOCUMENTS_CLICKED,
                    mapOf(
                        "linkItem" to linkItem?.getId()
                    )
                )

                findNavController().slideTransition(
                    R.id.uploadedDocumentsListFragment,
                    null
                )
            }
        }
        // Builds a two-item sheet. Confirm runs RemoveAllDocumentsAction with this fragment, and
        // cancel runs EmptyAction.
        binding.deleteAllDocumentsButton.setOnClickListener {
            val actionItems = listOf(
                ActionItem(
                    getString(R.string.arg_uploaded_documents_delete_confirm_button),
                    { RemoveAllDocumentsAction(this).invoke() },
                    false,
                    true
                ),
                ActionItem(requireContext().getString(R.string.arg_cancel), EmptyAction.INSTANCE, false, false)
            )
            val title = getString(R.string.arg_uploaded_documents_delete_confirm_title)
            val subtitle =
                getString(
                    R.string.arg_uploaded_documents_delete_confirm_subtitle,
                    Belsaro.instance.config.companyName
                )
            // The sheet is created with no arguments, so its content reaches it only through this
            // activity-scoped model. That is why the model must be filled before show is called.
            actionSheetModel.setActions(
                actionItems,
                title,
                subtitle,
                null
            )
            ModalBottomSheet().show(parentFragmentManager, null)
        }
    }

    private fun initViewModels() {
        // Both models come from the activity's store, so the bottom sheet and this fragment share
        // the same instances.
        actionSheetModel = ViewModelProvider(requireActivity()).get(ActionSheetModel::class.java)
        internalErrorModel = ViewModelProvider(requireActivity()).get(SearchViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // If inflation throws, the view returned is whatever handleException gives back.
        return try {
            inflater.inflate(R.layout.arg_fragment_uploaded_documents_info, container, false)
        } catch (e: Exception) {
            handleException(e)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            // Everything below is wrapped, so any setup failure goes to handleException and the
            // steps after it are skipped.
            super.onViewCreated(view, savedInstanceState)

            viewDocumentsButton = binding.viewDocumentsButton
            // The logo is looked up by id on the inflated view, not through the binding.
            view.findViewById<ImageView>(R.id.itemLogoImageView).setImageDrawable(
                resources.getDrawable(R.drawable.arg_ic_doc, activity?.theme)
            )
            initViewModels()

            setupClickListeners()
            setupNavigationBar()
            observeViewModels()

            // Documents load only when an account id is picked; otherwise the error is
            // logged and the list is left unloaded.
            documentsViewModel.accountId.value?.let { accountId ->
                profileViewModel.loadDocuments(accountId)
            } ?: run {
                exceptionHandler.captureMessage("Cannot get forms because account id is null")
            }
            // The list observer is registered after the load has started. The LiveData still
            // delivers its current value when the view becomes active.
            observeNavigationEvents()
            // This runs last, after the load has started.
            sendOpenedBiEvent()
        } catch (e: Exception) {
            handleException(e)
        }
    }

    private fun onCloseButtonClicked() {
        // Does nothing if the fragment is no longer attached to an activity.
        activity?.finish()
    }

    override fun onResume() {
        // The accessibility screen title is set again on every resume, not only when the view is
        // first created.
        super.onResume()
        view?.let {
            it.setAccessibilityScreenTitle()
        }
    }

    /**
     * Static entry points that take the fragment as their first argument. Each one delegates to
     * the same behaviour the instance listeners use, so both paths act alike.
     */
    companion object {
        /** The documents observer, as FragmentCallbackAdapter kind 2 calls it. */
        @JvmStatic
        fun a(fragment: UploadedDocumentsInfoFragment, documents: List<*>?) = fragment.updateViewButtonVisibility(documents)

        /** The navigation bar's back click, as listeners2.FragmentClickListener kind 1 calls it. */
        @JvmStatic
        fun onBackButtonClicked(fragment: UploadedDocumentsInfoFragment, view: View) = (fragment.requireActivity() as BelsaroMainActivity).onBackPressed()

        /** The navigation bar's close click, as listeners2.ViewClickListener kind 1 calls it. */
        @JvmStatic
        fun onCloseClick(fragment: UploadedDocumentsInfoFragment, view: View) = fragment.onCloseButtonClicked()

        /** The errors observer, as listeners2.FragmentObserver kind 1 calls it. */
        @JvmStatic
        fun reportInternalError(fragment: UploadedDocumentsInfoFragment, event: app.forms2.Event<*>?) =
            fragment.showEventError(event, fragment.navDestinationId, fragment.internalErrorModel)
    }
}
