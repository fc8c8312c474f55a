/*
 * Drives one page of a multi-page form that is checked against a JSON schema. It lists the page's
 * fields, validates the answers when submit is pressed, and then either moves to the next page or
 * sends the answers. Form state lives in activity-scoped view models: pageIndex, field values and
 * the loading flags. So each page is a new instance of this screen pushed on the navigation stack,
 * while the page counter is shared between them. Loading begins when formCompleted emits and the
 * loaded flag is false. Once formLoading turns true, onFormLoaded shows the content and
 * refreshForm rebuilds the list.
 */
package com.belsaro.ui.features.forms

import accountui.AccountModel
import accountui.AppModel
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.Utils
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData as e0_2
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.belsaro.api.Api
import com.belsaro.Belsaro
import com.belsaro.BelsaroMainActivity
import com.belsaro.R
import com.belsaro.analytics.TrackEvents
import com.belsaro.databinding.ArgFragmentFormBinding
import com.belsaro.di.BelsaroComponent
import com.belsaro.ui.components.BelsaroBigButton
import com.belsaro.ui.components.BelsaroLinkItemLogo
import com.belsaro.ui.components.BelsaroTextView
import com.belsaro.ui.features.common.BaseFragment
import com.belsaro.ui.utils.SafeGridLayoutManager
import app.forms2.FormUploadsKt
import utils.showEventError
import androidx.navigation.fragment.findNavController
import app.forms2.Selectable
import app.forms2.Event
import app.model.SearchViewModel as InternalErrorModel
import formmodel.FieldErrorMessages
import app.forms.loadForm
import app.forms.sendAnswers
import app.forms.FormAdapter
import app.forms.FormViewModel
import app.mfa.ImageListViewModel
import org.everit.json.schema.loader.SchemaLoader as JsonSchemaLoader
import jsonutil.JsonMaps
import extensions.hideKeyboard
import kotlinx.coroutines.launch
import app.search.SearchViewModel as MessagingViewModel
import app.link.login.LoginNavigator
import org.everit.json.schema.ValidationException
import org.json.JSONArray
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import app.ui.widget2.TextLinksKt
import validation.SchemaErrors
import viewbinding.viewBinding
import androidx.recyclerview.widget.DividerItemDecoration
import io.ui.LinkItemIcon

/**
 * Selectable supplies isSelected, which holds the screen's back handling. The companion object
 * exposes the private handlers as static calls that take the fragment as their first argument.
 */
internal class FormFragment : BaseFragment(), Selectable, BelsaroComponent {
    private val binding by viewBinding(ArgFragmentFormBinding::bind)
    private val api: Api by inject()
    /**
     * Koin's sharedViewModel scopes these to the activity, so every FormFragment page reads and
     * writes the same pageIndex, field states and flags.
     */
    private val messagingViewModel: MessagingViewModel by sharedViewModel()
    private val formViewModel: FormViewModel by sharedViewModel()
    private val accountViewModel: AppModel by sharedViewModel()
    private val accountModel: AccountModel by sharedViewModel()

    /**
     * Set in bindViewModels from the activity's ViewModelProvider; any use before onViewCreated
     * reaches that call throws UninitializedPropertyAccessException.
     */
    private lateinit var imageListViewModel: ImageListViewModel
    private lateinit var internalErrorModel: InternalErrorModel

    /**
     * Built in setupFormAdapter; refreshForm and onTitleChanged need it to be set first.
     */
    private lateinit var formAdapter: FormAdapter

    /**
     * Last 1-based page number reported as opened. The value -1 matches no page, so the first
     * loaded page is never skipped as a repeat.
     */
    private var lastPageOpened = -1

    /**
     * Read once from the fragment arguments; it is false when there are no arguments or no such
     * key. It changes close, back and partner-view handling and is forwarded to the success
     * screen.
     */
    private val isDocUploadInDeeplinkContext: Boolean by lazy {
        arguments?.getBoolean("IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT") ?: false
    }

    /**
     * Destination id used to check that this screen is still current before navigating, and to
     * route errors to showEventError.
     */
    private val formFragmentId = R.id.formFragment

    /**
     * Back handling. In the deep-link case, or while a submission is loading, the activity is
     * finished first. Each page is its own back-stack entry, so popping returns to the previous
     * page's fragment. Decrementing pageIndex keeps the shared view model on that page, for
     * example 2 becomes 1. Returns true on success, otherwise whatever reportException returns.
     */
    override fun isSelected(): Boolean =
        try {
            if (isDocUploadInDeeplinkContext or (formViewModel.loading.value == true)) {
                requireActivity().finish()
            }
            // steps back one page while there is a previous page
            val wentToPreviousPage = if (formViewModel.pageIndex <= 0) {
                false
            } else {
                formViewModel.pageIndex = formViewModel.pageIndex - 1
                true
            }
            // On the first page there is no earlier page to return to, so focus is dropped and
            // setLoading(false) runs before leaving the form.
            if (!wentToPreviousPage) {
                requireActivity().window.decorView.clearFocus()
                setLoading(false)
            }
            findNavController().popBackStack()
            true
        } catch (e: Exception) {
            reportException(e)
        }

    /**
     * Rebuilds the whole list for the current page: a header, then one item per field of
     * currentPageFields in map order, then the submit label.
     */
    private fun refreshForm() {
        val adapter = formAdapter
        val template = formViewModel.formData
        val titles = template?.uiSchema?.groups?.map { it.title }
        // Without uiSchema groups, the schema's own title is used for every page. With groups, the
        // title is indexed by pageIndex, so the groups must cover every page index.
        val title = if (titles == null) {
            formViewModel.formData?.jsonSchema?.title ?: ""
        } else {
            titles[formViewModel.pageIndex]
        }
        // The subtitle comes from the page at pageIndex, like the title.
        val subText =
            formViewModel.formData?.uiSchema?.groups?.map { it.description }?.getOrNull(formViewModel.pageIndex) ?: ""
        val formElements = formViewModel.currentPageFields()
        adapter.title = title
        adapter.description = subText
        adapter.items.clear()
        adapter.items.add(FormAdapter.FormItem.Header.INSTANCE)
        // Each field becomes a file item when it has upload UI, else a selection item when it has
        // options, else a text input. The FileFieldItem flag is read before the item is added, so
        // it is true only when the previous field is also a file field. For the fields text, file,
        // file it is false for the first file and true for the second.
        for (entry in formElements.entries) {
            adapter.items.add(
                if (entry.value.hasFileUploadUi()) FormAdapter.FormItem.FileFieldItem(
                    entry,
                    adapter.items.lastOrNull() is FormAdapter.FormItem.FileFieldItem
                ) else {
                    if (entry.value.hasOptions()) FormAdapter.FormItem.SelectionItem(
                        entry
                    ) else FormAdapter.FormItem.TextInputItem(entry)
                }
            )
        }
        // A full reset is signalled because the list was rebuilt from scratch rather than edited.
        adapter.notifyDataSetChanged()
        val submitButton = binding.submitButton
        // When uiSchema or its groups are missing, the label falls back to Next if more pages
        // follow and to Submit on the last page.
        submitButton.text =
            formViewModel.formData?.uiSchema?.groups?.map { it.actionButtonTitle }?.get(formViewModel.pageIndex)
                ?: if (formViewModel.hasNextPage()) "Next" else "Submit"
    }

    /**
     * Acts only once the form has loaded (formLoading true). It launches sendAnswers in the view
     * model's scope with endSpinner, which marks formCompleted true, and with a fresh result
     * LiveData. Only when isLoading is true is the loading flag raised and that LiveData observed,
     * so a call with false gets no result handling here.
     */
    private fun setLoading(isLoading: Boolean) {
        val endSpinner = {
            accountViewModel.formCompleted.setValue(true)
        }

        var submission: LiveData<FormViewModel.SubmissionResult>? = null
        if (formViewModel.formLoading.value == true) {
            val formSubmissionState = e0_2<FormViewModel.SubmissionResult>()

            if (isLoading) {
                formViewModel.loading.setValue(true)
            }

            formViewModel.viewModelScope.launch {
                formViewModel.sendAnswers(endSpinner, isLoading, formSubmissionState)
            }
            if (isLoading) {
                submission = formSubmissionState
            }
        }
        // Tied to the view lifecycle, so results stop being delivered once the view is destroyed.
        submission?.observe(viewLifecycleOwner, Observer { handleFormResult(it) })
    }

    /**
     * Success moves to the success screen and carries the deep-link flag along. Error only sends
     * an analytics event with the resolved error text as message. It uses the document variant for
     * document forms and sends nothing when no segment client exists.
     */
    private fun handleFormResult(result: FormViewModel.SubmissionResult) {
        when (result) {
            is FormViewModel.SubmissionResult.Success -> {
                // Navigation happens only when FormUploadsKt.isDestinationActive accepts this
                // fragment with formFragmentId.
                if (FormUploadsKt.isDestinationActive(this, formFragmentId)) {
                    LoginNavigator.navigateSlide(
                        findNavController(),
                        R.id.formSuccessFragment,
                        bundleOf(
                            Pair(
                                "IS_DOC_UPLOAD_IN_DEEPLINK_CONTEXT",
                                isDocUploadInDeeplinkContext
                            )
                        )
                    )
                }
            }
            is FormViewModel.SubmissionResult.Error -> {
                Belsaro.getInstance().segment?.let {
                    var event = TrackEvents.FORM_SUBMISSION_ERROR_SHOWN
                    if (formViewModel.isDocument)
                        event = TrackEvents.DOC_SUBMISSION_ERROR_SHOWN
                    val errorMessage = getString(result.errorMessageId)
                    it.track(
                        event,
                        mapOf(Pair("message", errorMessage))
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        try {
            // An inflation failure goes to reportException, and its result becomes the returned
            // view.
            inflater.inflate(R.layout.arg_fragment_form, container, false)
        } catch (e: Exception) {
            reportException(e)
        }

    /**
     * Order matters here. Both content views start hidden until onFormLoaded picks one. View
     * models are bound before the adapter, which takes imageListViewModel. Observers are
     * registered before getAccounts is called.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        try {
            super.onViewCreated(view, savedInstanceState)
            binding.contentView.visibility = View.GONE
            binding.alreadyFilledFormView.visibility = View.GONE
            bindViewModels()
            setupCloseButtonListeners()
            setupSubmitButtonListeners()
            setupFormAdapter()

            // When the image list screen left a selection, its id becomes the value of the field
            // named by listId, and the image list view model is then cleared.
            imageListViewModel.selected?.let {
                formViewModel.updateFieldValue(imageListViewModel.listId, it.id)
            }
            imageListViewModel.clear()
            observeFormState()
            observeSelectedAccount()
            messagingViewModel.getAccounts(null, false)
            setupPartnerView()
            setupConsentLabels()
        } catch (e: Exception) {
            reportException(e)
        }
    }

    //region SetUp UI
    private fun bindViewModels() {
        // Activity-scoped, so the same instances are shared with other fragments of this activity,
        // such as the image list screen.
        imageListViewModel = ViewModelProvider(requireActivity()).get(ImageListViewModel::class.java)
        internalErrorModel = ViewModelProvider(requireActivity()).get(InternalErrorModel::class.java)
    }

    /**
     * Deep-link flows get only a close button, which finishes the activity. Elsewhere exactly one
     * of back or close is wired, chosen by Utils.canReturnToSearch.
     */
    private fun setupCloseButtonListeners() {
        if (isDocUploadInDeeplinkContext) {
            binding.navigationBar.setCloseButtonClickListener { onCloseClicked() }
            return
        }
        if (Utils.canReturnToSearch(accountModel)) {
            binding.navigationBar.setBackButtonClickListener { onBackClicked() }
        }
        if (!Utils.canReturnToSearch(accountModel)) {
            binding.navigationBar.setCloseButtonClickListener { onCloseClicked() }
        }
    }

    private fun setupSubmitButtonListeners() {
        requireView().findViewById<BelsaroBigButton>(R.id.submitButton)
            .setOnClickListener { onSubmitClicked() }
    }

    /**
     * The callbacks open other screens: onGoToImages opens the image list, onGoToFile(true) opens
     * the document preview and onGoToFile(false) opens the file list.
     */
    private fun setupFormAdapter() {
        val onGoToImages: () -> Unit = {
            LoginNavigator.navigateSlide(
                findNavController(),
                R.id.imageListFragment,
                null
            )
        }
        val onGoToFile: (Boolean) -> Unit = {
            if (it) {
                LoginNavigator.navigateSlide(
                    findNavController(),
                    R.id.formDocPreviewFragment,
                    null
                )
            } else {
                LoginNavigator.navigateSlide(
                    findNavController(),
                    R.id.formFilesFragment,
                    null
                )
            }
        }
        formAdapter = FormAdapter(formViewModel, imageListViewModel, onGoToImages, onGoToFile)
        // A grid with span count 1 in vertical orientation lays the fields out as a single column.
        binding.fieldsRecyclerView.layoutManager =
            SafeGridLayoutManager(binding.fieldsRecyclerView.context, 1, RecyclerView.VERTICAL, false)
        binding.fieldsRecyclerView.adapter = formAdapter
        binding.fieldsRecyclerView.addItemDecoration(DividerItemDecoration(requireContext(), RecyclerView.VERTICAL).apply {
            // The !! makes a missing spacing drawable fail here at setup.
            setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.arg_auth_items_space)!!)
        })
    }

    /**
     * Wires the loading chain. An account id loads its client while the form is not completed, and
     * formCompleted emissions then start loading the form. The loading, loaded and error message
     * flags drive the UI.
     */
    private fun observeSelectedAccount() {
        accountViewModel.accountId.observe(viewLifecycleOwner, Observer { clientId ->
            if (accountViewModel.formCompleted.value != true) {
                accountViewModel.loadClient(clientId, accountModel)
            }
        })

        // Looks for the account of this form's link item, first among the search accounts and then
        // in the current account. The form is loaded for its id only when the loaded flag is
        // explicitly false; a null flag skips loading. With no match, accountId is null and
        // loadForm receives null.
        accountViewModel.formCompleted.observe(viewLifecycleOwner, Observer {
            val selectedAccount =
                messagingViewModel.accounts?.accounts?.firstOrNull { it.linkItemId == formViewModel.linkItemId }
                    ?: accountModel.account.value?.takeIf {
                        it.linkItemId == formViewModel.linkItemId
                    }
            val accountId = selectedAccount?.id
            val isLoaded = formViewModel.formLoading.value
            if (isLoaded != null && !isLoaded) {
                formViewModel.submissionId = accountId
                formViewModel.viewModelScope.launch {
                    formViewModel.loadForm(accountId)
                }
            }
        })

        formViewModel.loading.observe(viewLifecycleOwner, Observer { formLoading -> onLoadingChanged(formLoading) })

        formViewModel.formLoading.observe(viewLifecycleOwner, Observer {
            onFormLoaded(it)
        })

        formViewModel.errorMessage.observe(viewLifecycleOwner, Observer { onErrorMessageChanged(it) })
    }

    /**
     * A null id clears the text and hides the box; any other value is resolved as a string
     * resource.
     */
    private fun onErrorMessageChanged(it: Int?) {
            binding.errorBox.text = it?.let { getString(it) } ?: ""
            binding.errorBox.isVisible = it != null
    }

    /**
     * The submit button's spinner and the root's touch interception both follow the same loading
     * flag.
     */
    private fun onLoadingChanged(formLoading: Boolean) {
            binding.submitButton.setLoading(formLoading)
            binding.root.interceptingTouchEvents = formLoading
    }

    /**
     * Form errors and global API errors both go through showEventError with this destination id
     * and the internal error model.
     */
    private fun observeFormState() {
        formViewModel.errors.observe(viewLifecycleOwner, Observer { onFormError(it) })

        api.errors.observe(viewLifecycleOwner, Observer {
            showEventError(
                it,
                formFragmentId,
                internalErrorModel
            )
        })
    }

    private fun onFormError(event: Event<Throwable>?) {
            showEventError(
                event,
                formFragmentId,
                internalErrorModel
            )
    }

    /**
     * Consent text appears only for document forms other than doc_upload_failed_login_form, and
     * only when the config has consent settings.
     */
    private fun setupConsentLabels() {
        if (formViewModel.formName == "doc_upload_failed_login_form" || !formViewModel.isDocument) return
        val consent = Belsaro.getInstance().config.consent ?: return
        val consentLabelLayout = view?.findViewById<LinearLayout>(R.id.formConsentLabelLayout)
        val consentLabel = view?.findViewById<BelsaroTextView>(R.id.formConsentLabel)
        consentLabelLayout?.visibility = View.VISIBLE

        consentLabel?.let {
            // Each link opens its URL through an ACTION_VIEW intent and then records a legal
            // analytics event.
            val start = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(consent.termsUrl)))
                trackLegal(TrackEvents.LEGAL_TERMS_CLICK)
            }
            val privacy = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(consent.privacyNoticeUrl)))
                trackLegal(TrackEvents.PRIVACY_POLICY_CLICK)
            }
            val disclaimer = {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(consent.disclaimersUrl)))
                trackLegal(TrackEvents.DISCLAIMERS_CLICK)
            }

            // The docUpload template holds the $terms, $privacy_notice and $disclaimers
            // placeholders. Each is replaced by its label, and those same label strings are then
            // handed to setClickableLinks as the tappable parts.
            val consentLabelText = consent._docUpload
                .replace("\$terms", consent.termsLabel)
                .replace("\$privacy_notice", consent.privacyNoticeLabel)
                .replace("\$disclaimers", consent.disclaimersLabel)

            TextLinksKt.setClickableLinks(
                consentLabel,
                consentLabelText,
                listOf(
                    *arrayOf(
                        Pair(consent.termsLabel, start),
                        Pair(consent.privacyNoticeLabel, privacy),
                        Pair(consent.disclaimersLabel, disclaimer)
                    )
                )
            )
        }

        // The layout keeps its background only in the deep-link case.
        if (!isDocUploadInDeeplinkContext) {
            consentLabelLayout?.background = null
        }
    }

    /**
     * Legal click events carry the link item, submission id and form name; nothing is sent without
     * a segment client.
     */
    private fun trackLegal(event: TrackEvents) {
        Belsaro.getInstance().segment?.let {
            it.track(
                event,
                mapOf(
                    Pair("linkItem", formViewModel.linkItem),
                    Pair("accountId", formViewModel.submissionId),
                    Pair("formName", formViewModel.formName)
                )
            )
        }
    }

    /**
     * Deep-link flows show a partner banner with the company name. The logo and its separator
     * appear only when squareLogoUrl is non-empty.
     */
    private fun setupPartnerView() {
        if (isDocUploadInDeeplinkContext) {
            val partnerView = view?.findViewById<View>(R.id.formClientPartnerBelsaroView)
            partnerView?.visibility = View.VISIBLE
            val partnerLayout = partnerView?.findViewById<LinearLayout>(R.id.partnerBelsaroLayout)
            partnerLayout?.setBackgroundColor(
                resources.getColor(R.color.arg_colorGray4, activity?.theme)
            )
            val partnerText = partnerView?.findViewById<BelsaroTextView>(R.id.belsaroPartnerTextView)
            partnerText?.text = getString(
                R.string.arg_login_belsaro_partner_text,
                Belsaro.getInstance().config.companyName
            )
            val rootView = view
            val logo = rootView?.findViewById<BelsaroLinkItemLogo>(R.id.partnerLinkLogo)
            val config = Belsaro.getInstance().config
            val logoUrl = config.squareLogoUrl
            if (!logoUrl.isNullOrEmpty()) {
                logo?.visibility = View.VISIBLE
                logo?.setLogo(LinkItemIcon(config.squareLogoUrl, config.companyName))
                rootView?.findViewById<View>(R.id.clientBelsaroPartnerSeparator)?.visibility = View.VISIBLE
            }
        }
    }
    //endregion

    //region Event Handlers
    private fun onFormLoaded(isLoaded: Boolean) {
        // Only true emissions matter. page is 1-based, so pageIndex 0 reports page 1.
        if (!isLoaded) return
        val page = formViewModel.pageIndex + 1
        // An already submitted form sends a status event through publicBi, and the already-filled
        // view replaces the fields.
        if (formViewModel.wasSubmitted) {
            Belsaro.getInstance().publicBi?.track(
                "form status - opened",
                formViewModel.linkItem,
                formViewModel.submissionId,
                emptyMap<String, Any>(),
                api.userId
            )
        } else if (lastPageOpened != page) {
            // lastPageOpened keeps repeated loaded emissions for the same page from sending
            // FORM_PAGE_OPENED twice. widgetList holds the field keys of this page.
            Belsaro.getInstance().segment?.let {
                it.track(
                    TrackEvents.FORM_PAGE_OPENED,
                    mapOf(
                        Pair("formName", formViewModel.formName),
                        Pair("widgetList", formViewModel.currentPageFields().keys.toTypedArray()),
                        Pair("page", page),
                        Pair("templateId", formViewModel.templateId),
                        Pair("linkItem", formViewModel.linkItem)
                    )
                )
            }
            lastPageOpened = page
        }
        binding.contentView.visibility = if (!formViewModel.wasSubmitted) View.VISIBLE else View.GONE
        binding.alreadyFilledFormView.visibility = if (!formViewModel.wasSubmitted) View.GONE else View.VISIBLE
        // The done button pops back to the previous destination.
        binding.alreadyFilledDoneButton.setOnClickListener { onFooterClicked() }
        refreshForm()
    }

    private fun onBackClicked() {
        (requireActivity() as BelsaroMainActivity).onBackPressed()
    }

    /**
     * Not private, unlike the other handlers, so it can be called from outside to end the whole
     * flow by finishing the activity.
     */
    fun onCloseClicked() {
        // button records which control closed the flow, for analytics.
        Belsaro.getInstance().segment?.button = "x"
        requireActivity().finish()
    }

    private fun onFooterClicked() {
        Belsaro.getInstance().segment?.button = "footer_button"
        findNavController().popBackStack()
    }

    /**
     * Validates the answers against the full JSON schema, not only this page. The outcome decides
     * whether to advance, submit, or redraw with errors.
     */
    private fun onSubmitClicked() {
        requireActivity().window.decorView.clearFocus()
        view?.hideKeyboard()

        val viewModel = formViewModel
        val template = viewModel.formData
        val submitNext = if (template != null) {
            val uploadFields = viewModel.fieldStates.filter { it.value.hasFileUploadUi() }
            // Each upload field is replaced by an array with one empty object per attached file,
            // so the schema can only check how many files there are. Two files become [{},{}] and
            // none becomes [].
            val formJson = JSONObject(viewModel.nonEmptyValues())
            for ((key, field) in uploadFields) {
                val attachments = field.files.orEmpty().map { JSONObject() }
                formJson.put(key, JSONArray(attachments))
            }
            try {
                // A draft 7 loader with useDefaults(true). The built schema validates formJson and
                // throws ValidationException on any violation.
                val loaderBuilder = JsonSchemaLoader.builder()
                val schemaMap: Any = JsonMaps.toMap(JSONObject(template.rawJsonSchema.toString()))
                loaderBuilder.schemaJson(
                    if (schemaMap is JSONObject) JsonMaps.toMap(schemaMap) else schemaMap)
                loaderBuilder.draftV7Support()
                loaderBuilder.useDefaults(true)
                loaderBuilder.build().load().build().validate(formJson)
                true
            } catch (validationException: ValidationException) {
                // When more pages follow, violations on fields of other pages are ignored, so an
                // error that only concerns a later page still lets this page advance. Matching
                // fields on this page get their error message set.
                if (viewModel.hasNextPage()) {
                    // only fields of the current page block going to the next one
                    var pageValid = true
                    for ((key, violation) in SchemaErrors.byField(validationException)) {
                        val widget = viewModel.currentPageFields()[key]
                        if (widget != null) {
                            widget.error = FieldErrorMessages.of(violation, widget)
                            pageValid = false
                        }
                    }
                    pageValid
                } else {
                    // On the last page, every violation that maps to a known field is set on that
                    // field. Submission is blocked even when no violation maps to a field.
                    for ((key, violation) in SchemaErrors.byField(validationException)) {
                        val widget = viewModel.fieldStates[key]
                        if (widget != null) {
                            widget.error = FieldErrorMessages.of(violation, widget)
                        }
                    }
                    false
                }
            } catch (throwable: Throwable) {
                // Any other failure, such as a schema that cannot be loaded, also blocks the step.
                println(throwable)
                false
            }
        } else {
            false
        }

        if (submitNext) {
            // pageIndex is advanced in the shared view model before navigating, so the new
            // FormFragment instance renders the next page.
            val hasNextPage = if (!formViewModel.hasNextPage()) {
                false
            } else {
                formViewModel.pageIndex++
                true
            }
            if (hasNextPage) {
                setLoading(false)
                LoginNavigator.navigateSlide(
                    findNavController(),
                    R.id.formFragment,
                    null
                )
            } else {
                // Last page: setLoading(true) sends the answers and observes the result, then the
                // submit click is tracked.
                setLoading(true)
                Belsaro.getInstance().segment?.let {
                    it.track(
                        TrackEvents.FORM_SUBMIT_CLICKED,
                        mapOf(
                            Pair("linkItem", formViewModel.linkItem),
                            Pair("formName", formViewModel.formName)
                        )
                    )
                }
            }
        } else {
            // Redraws the list so that field errors set during validation are shown.
            refreshForm()
        }
    }
    //endregion

    /** The screen's handlers as the shared observer and click listener classes call them. */
    companion object {
        /**
         * Static forwarders: each passes its arguments to the matching private handler of the
         * given fragment.
         */
        @JvmStatic
        fun a(fragment: FormFragment, event: Event<Throwable>?) = fragment.onFormError(event)

        /** The same error handler under the name app.ui.listeners.FragmentChangeObserver calls. */
        @JvmStatic
        fun onFormEvent(fragment: FormFragment, event: Event<Throwable>?) = fragment.onFormError(event)

        @JvmStatic
        fun onLoadingChanged(fragment: FormFragment, formLoading: Boolean) = fragment.onLoadingChanged(formLoading)

        /** The form's loaded flag (FormViewModel.formLoading). */
        @JvmStatic
        fun onFlagChanged(fragment: FormFragment, isLoaded: Boolean) = fragment.onFormLoaded(isLoaded)

        /** The error message's string id, null for none (FormViewModel.errorMessage). */
        @JvmStatic
        fun onNumberChanged(fragment: FormFragment, messageId: Int?) = fragment.onErrorMessageChanged(messageId)

        /** A new form title: the form list shows it at its top. */
        @JvmStatic
        fun onTitleChanged(fragment: FormFragment, title: String) {
            // Throws UninitializedPropertyAccessException if called before setupFormAdapter has
            // run.
            fragment.formAdapter.title = title
        }

        /** The already-filled view's done button. */
        @JvmStatic
        fun onSecondaryButtonClicked(fragment: FormFragment, view: View) = fragment.onFooterClicked()

        /** The form's submit button (app.ui.handlers.FragmentClickListener kind 1). */
        @JvmStatic
        fun onPrimaryButtonClicked(fragment: FormFragment, view: View) = fragment.onSubmitClicked()
    }
}
