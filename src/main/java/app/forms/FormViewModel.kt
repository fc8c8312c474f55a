/*
 * Holds the state of a multi-page form: field states keyed by name, the account and form-instance
 * ids a submission is sent under, and the file uploads still running. A schema loaded into
 * formInstance is turned into fieldStates by buildFieldStates, and updateFieldValue rebuilds that
 * map when a field with options changes, so dependent fields appear or vanish. ensureIds creates
 * the account before the form instance, because the instance needs the account id, and caches
 * both. Upload results and polled form data are merged into fieldStates, and the UI learns of
 * changes through the LiveData flags and the errors channel.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.belsaro.Belsaro
import com.google.gson.Gson
import app.belsaro.api.Api
import app.ixlatec.FormTemplateResponse
import app.ixlatec.FormsResponse
import app.data.accounts.AccountsInteractor
import app.forms.usecase.TrackingService
import app.forms2.Event
import forms.FileLocation
import forms.FormField
import forms.FormFile
import forms.FormFileStatus
import forms.FormTemplate
import forms.FilesListModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import retrofit2.HttpException as HttpError
import app.errors.RequestCancelledException as RequestError
import requests.AccountRequest
import errors.postError as emitError

class FormViewModel(
    internal val belsaroApi: Api,
    internal val formsUseCases: TrackingService,
    private val accountsUseCases: AccountsInteractor
) : ViewModel() {
    /**
     * Kept in schema order by the LinkedHashMap; buildFieldStates swaps in a whole new map, so
     * code must not keep a reference to an old one.
     */
    var fieldStates = LinkedHashMap<String, FormField>()

    internal var templateId = ""

    internal var formName = ""

    internal var linkItemId = ""

    /**
     * Stays null until createFormInstance sets it; removeFile, breakProgressAndRemoveInvalidFiles
     * and fetchFormForFiles return without acting while it is null.
     */
    internal var formInstanceId: String? = null

    private var linkRequested: Boolean = false

    internal var formInstance: FormTemplate? = null

    var linkItem: String? = null

    /**
     * Holds the account id from createAccount; null means no account exists yet for this form
     * session, and initForm sets it back to null.
     */
    internal var submissionId: String? = null

    internal var wasSubmitted = false

    internal var pageIndex = 0

    lateinit var filesListModel: FilesListModel

    /**
     * Pairs each local file with its upload job, so that removing the file or leaving the screen
     * can cancel the job.
     */
    internal var pendingUploads: ArrayList<Pair<FileLocation, Deferred<FormFileStatus?>>> =
        ArrayList()

    internal val belsaroSdk = Belsaro.instance

    val formLoading = MutableLiveData<Boolean>()

    val errors = MutableLiveData<Event<Throwable>>()

    val filesUpdated = MutableLiveData<Boolean>()

    val showBanner = MutableLiveData<Boolean>()

    val pageIndexState = MutableLiveData<Int?>()

    /** True while a submission is being sent. */
    val loading = MutableLiveData<Boolean>()

    /** The string resource of the last submission failure, or null. */
    val errorMessage = MutableLiveData<Int?>()

    val maxFileSizeLabel = "16MB"

    /**
     * Counts decimal megabytes (16 × 1,000,000), which matches maxFileSizeLabel.
     */
    val maxFileBytes = 16_000_000

    sealed class FormEvent() {
        data class Error(val textRes: Int) : FormEvent()
        object Cleared : FormEvent()
    }

    /** The outcome of a form submission: sent, or refused with the message to show. */
    sealed class SubmissionResult {
        object Success : SubmissionResult()
        data class Error(val errorMessageId: Int) : SubmissionResult()
    }

    /**
     * Each id is created only when its cached value is null, so repeated calls reuse the same
     * account and instance; any failure from either request propagates to the caller.
     */
    internal suspend fun ensureIds(onAccountCreated: () -> Unit): Pair<String, String> {
        val submissionId = this.submissionId ?: createAccount(onAccountCreated)
        val formInstanceId = this.formInstanceId ?: createFormInstance(submissionId)
        return Pair(submissionId, formInstanceId)
    }

    /**
     * Returns null on success, otherwise the status to show on the file. On success the local
     * entry is removed before the server's data is applied, because applyFormResponse keeps local
     * entries and would otherwise list the file twice.
     */
    internal suspend fun uploadFile(
        accountId: String,
        fieldName: String,
        fileId: FileLocation,
        fileBytes: ByteArray,
        fileName: String
    ): FormFileStatus? {
        try {
            val form = formsUseCases.uploadFile(
                accountId = accountId,
                fieldName = fieldName,
                documentBytes = fileBytes,
                fileName = fileName
            )
            fieldStates[fieldName]?.removeFileFromField(fileId)
            applyFormResponse(form)
            // Starts polling, since a file the server has only just received may still be
            // NotAvailable.
            fetchFormForFiles()
            return null
        } catch (throwable: Throwable) {
            // A cancelled request drops the local entry; any other failure keeps it so the
            // returned error status can be shown on it.
            if (throwable is RequestError) {
                fieldStates[fieldName]?.removeFileFromField(fileId)
            }
            return if (throwable is HttpError && throwable.code() == HTTP_CONFLICT_STATUS_CODE) FormFileStatus.ErrorDuplicate
            else FormFileStatus.ErrorFailedUploading
        }
    }

    internal suspend fun loadFormSchema(sessionToken: String, formId: String): FormTemplate? {
        return try {
            val formTemplate = formsUseCases.pageLoad(sessionToken, formId)
            // asJsonObject returns the same Gson object, so the added property also appears in the
            // raw schema stored in the template; a schema that is not a JSON object throws here
            // and is reported through errors.
            val jsonJsonSchema = formTemplate.rawJsonSchema.asJsonObject
            jsonJsonSchema.addProperty("additionalProperties", true)
            FormTemplate(
                Gson().fromJson(
                    jsonJsonSchema,
                    FormTemplateResponse.JsonSchema::class.java
                ),
                formTemplate.rawJsonSchema,
                formTemplate.uiSchema
            )
        } catch (e: Throwable) {
            emitError(e, errors)
            null
        }
    }

    /**
     * Returns null after reporting a failure, which lets callers tell a failed request apart from
     * an empty list.
     */
    internal suspend fun fetchFormsList(accountId: String): List<FormsResponse.Form>? {
        return try {
            formsUseCases.fetchProfile(accountId).results
        } catch (e: Throwable) {
            emitError(e, errors)
            null
        }
    }

    /**
     * Throws when there is no userId. The new id is stored before onAccountCreated runs, and the
     * return inside let exits the whole function.
     */
    private suspend fun createAccount(onAccountCreated: () -> Unit): String =
        belsaroApi.userId!!.let { userId ->
            val requestBody = AccountRequest(
                userId,
                emptyMap(),
                linkItemId,
                listOf("form-submit"),
                null,
                null
            )
            accountsUseCases.createAccount(requestBody).let { account ->
                Belsaro.instance.segment?.accountId = account.id
                submissionId = account.id
                onAccountCreated()
                return account.id!!
            }
        }

    private suspend fun createFormInstance(accountId: String): String {
        return formsUseCases.fetchClickIdById(accountId, templateId).let {
            formInstanceId = it.id
            return it.id
        }
    }

    /**
     * Returns an empty map when no template is loaded. In each oneOf branch of the dependencies,
     * properties already present in the map are conditions, and all others are extra fields.
     * Example: if a branch holds type with enum ["company"] plus vatNumber, then vatNumber is
     * built only when the type field's value is "company". Fields added by one branch count as
     * conditions for later ones, so dependency order matters.
     */
    internal fun buildFieldStates(currentStates: Map<String, FormField>): LinkedHashMap<String, FormField> {
        val formTemplate = formInstance ?: return LinkedHashMap()
        val fieldStates = LinkedHashMap<String, FormField>()
        val uiProperties = formTemplate.uiSchema.getProperties()
        formTemplate.jsonSchema.getProperties().forEach { property ->
            property.buildFormTemplate(currentStates, uiProperties)?.let { fieldStates[property.key] = it }
        }
        val dependencies = formTemplate.jsonSchema.getDependencies() ?: mapOf()
        dependencies.values.forEach { dependency ->
            dependency.getOneOf()?.forEach { oneOf ->
                val filteredProperties =
                    LinkedHashMap<String, FormTemplateResponse.JsonSchema.Property>()
                var allPropertiesValid = true
                oneOf.getProperties().forEach { property ->
                    val propertyName = property.key
                    val resolvedField = fieldStates[propertyName]
                    if (resolvedField != null) {
                        // A condition property without an enum gets an empty list, so it never
                        // matches and blocks the branch.
                        val enumValues = property.value.getEnumValues() ?: listOf()
                        if (!enumValues.contains(resolvedField.value)) allPropertiesValid = false
                    } else {
                        filteredProperties[propertyName] = property.value
                    }
                }
                if (allPropertiesValid) {
                    filteredProperties.forEach { filteredProperty ->
                        filteredProperty.buildFormTemplate(
                            currentStates,
                            uiProperties
                        )?.let { fieldStates[filteredProperty.key] = it }
                    }
                }
            }
        }
        return fieldStates
    }

    /**
     * Requires filesListModel to be set, and acts on its field within the current page. Remote
     * files that are NotAvailable or Rejected are deleted on the server, using the same request
     * removeFile uses. Files that are in progress or in error are then dropped from the local
     * list.
     */
    fun breakProgressAndRemoveInvalidFiles() {
        // Drops jobs that are already cancelled, then cancels the rest; the cancelled jobs stay in
        // the list.
        pendingUploads =
            ArrayList(pendingUploads.filterNot { it.second.isCancelled })
        pendingUploads.forEach { it.second.cancel() }
        val formInstanceId = formInstanceId ?: return
        val fieldName = filesListModel.fieldId
        val field = currentPageFields()[fieldName] ?: return
        field.files.orEmpty()
            .filter { it.status == FormFileStatus.NotAvailable || it.status == FormFileStatus.Rejected }
            .map { it.fileId }
            .filterIsInstance<FileLocation.Remote>()
            .forEach { remoteFile ->
                viewModelScope.launch {
                    try {
                        formsUseCases.fetchCustomerRecord(formInstanceId, remoteFile.id)
                    } catch (e: Throwable) {
                        emitError(e, errors)
                    }
                }
            }
        val filesToRemove = inProgressFiles().map { it.fileId } + errorFileIds()
        field.files = field.files.orEmpty().filter { it.fileId !in filesToRemove }.toMutableList()
        formLoading.value = true
        filesUpdated.value = true
    }

    /**
     * The file leaves the local list at once; a remote delete runs afterwards in the background,
     * and if it fails the error is reported but the file is not put back.
     */
    fun removeFile(fileId: FileLocation) {
        val formInstanceId = formInstanceId ?: return
        if (fileId is FileLocation.Local) {
            pendingUploads.filter { it.first == fileId }
                .forEach { it.second.cancel() }
        }
        fieldStates[filesListModel.fieldId]?.apply {
            this.files = this.files.orEmpty().filterNot { it.fileId == fileId }.toMutableList()
        }
        filesUpdated.value = true
        if (fileId is FileLocation.Remote) {
            viewModelScope.launch {
                try {
                    formsUseCases.fetchCustomerRecord(formInstanceId, fileId.id)
                } catch (e: Throwable) {
                    emitError(e, errors)
                }
            }
        }
    }

    private fun FormField.removeFileFromField(fileId: FileLocation) {
        files = files.orEmpty().filterNot { it.fileId == fileId }.toMutableList()
    }

    /**
     * A list-valued data entry is treated as a file field; non-list entries and names missing from
     * fieldStates are ignored. An item is kept only if status, file_id and name are all strings,
     * and an unmatched status becomes Unknown. The server's files replace the remote ones, and
     * local files are appended after them.
     */
    internal fun applyFormResponse(form: FormsResponse.Form?) {
        form?.data?.forEach { (fieldName, dataEntry) ->
            if (dataEntry is List<*>) {
                val files = ArrayList<FormFile>()
                dataEntry.forEach { fileDataEntry ->
                    if (fileDataEntry is Map<*, *>) {
                        (fileDataEntry["status"] as? String)?.let {
                            val status = FormFileStatus.values().find { fs -> fs.string == it }
                                ?: FormFileStatus.Unknown
                            (fileDataEntry["file_id"] as? String)?.let { fileId ->
                                (fileDataEntry["name"] as? String)?.let { fileName ->
                                    files.add(
                                        FormFile(
                                            FileLocation.Remote(fileId),
                                            null,
                                            fileName,
                                            status
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                fieldStates[fieldName]?.apply {
                    val localFiles =
                        this.files.orEmpty().filter { it.fileId is FileLocation.Local }
                    this.files = (files + localFiles).toMutableList()
                }
            }
        }
    }

    /**
     * Only a field with options triggers a rebuild, since only its value can meet a dependency
     * branch's enum conditions.
     */
    fun updateFieldValue(key: String, value: String) {
        fieldStates[key]?.apply {
            error = null
            this.value = value
            if (hasOptions()) {
                fieldStates = buildFieldStates(fieldStates)
                formLoading.value = true
            }
        }
    }

    /**
     * Starts a new session by clearing both ids and the page position; formInstance and
     * fieldStates are left as they are.
     */
    fun initForm(
        formName: String,
        linkRequested: Boolean,
        linkItemId: String,
        linkItem: String?,
        templateId: String
    ) {
        formLoading.value = false
        this.formName = formName
        this.linkRequested = linkRequested
        this.templateId = templateId
        this.linkItemId = linkItemId
        this.linkItem = linkItem
        // init form session ID
        submissionId = null
        formInstanceId = null
        wasSubmitted = false
        // reset the page
        pageIndex = 0
        // reset page fields state
        pageIndexState.value = null
    }

    /**
     * Each chain waits 3000 ms, reloads the account's forms and applies the one whose id matches.
     * It repeats through a new launch while any file is NotAvailable, and stops when none are or
     * the fetch fails. Every call starts its own chain.
     */
    fun fetchFormForFiles() {
        val formInstanceId = formInstanceId ?: return
        val accountId = submissionId ?: return
        viewModelScope.launch {
            delay(3000)
            val forms = fetchFormsList(accountId) ?: return@launch
            val form = forms.firstOrNull { it.id == formInstanceId }
            applyFormResponse(form)
            val hasNotAvailableFiles =
                fieldStates.values.any { it.files.orEmpty().any { file -> file.status == FormFileStatus.NotAvailable } }
            filesUpdated.value = true
            // poll again while files are still being processed
            if (hasNotAvailableFiles) {
                fetchFormForFiles()
            }
        }
    }

    /**
     * The field names of each UI-schema group, one list per page; null when there is no template
     * or there are no groups.
     */
    private val pages
        get() = formInstance
            ?.uiSchema
            ?.groups?.map { it.fields }

    /**
     * pageIndex must be below the page count, or get throws; without pages, every field counts as
     * the current page.
     */
    internal fun currentPageFields() = pages?.get(pageIndex)
        ?.let { names ->
            val pageFields = LinkedHashMap<String, FormField>()
            names.forEach { name -> fieldStates[name]?.let { pageFields[name] = it } }
            pageFields
        } ?: fieldStates

    fun inProgressFiles() =
        currentPageFields()[filesListModel.fieldId]?.files.orEmpty()
            .filter { it.status in FormFileStatus.inProgressStatuses }

    internal fun errorFileIds() = currentPageFields()[filesListModel.fieldId]?.files?.orEmpty()
        ?.filter { it.status in FormFileStatus.errorStatuses }
        ?.map { it.fileId }.orEmpty()

    /**
     * Example: {a: "x", b: " "} gives {a: "x"}; blank and null values are left out.
     */
    fun nonEmptyValues() = unfilledFields()
        .mapValues { it.value.value }
        .filterValues { !it.isNullOrBlank() }

    /**
     * Returns every field without file-upload UI, whether it is filled or not.
     */
    fun unfilledFields() = fieldStates.filterValues { !it.hasFileUploadUi() }

    /** The loaded form template (its success title is in the UI schema). */
    internal val formData: FormTemplate? get() = formInstance

    internal val formId: String? get() = formInstanceId

    /** A form whose every field is a file upload is a documents form. */
    internal val isDocument: Boolean
        get() = fieldStates.isNotEmpty() && fieldStates.values.all { it.hasFileUploadUi() }

    /**
     * Empty fieldStates gives "form", since isDocument needs at least one field.
     */
    internal val type: String get() = if (isDocument) "documents" else "form"

    /**
     * Example: with 3 pages, pageIndex 1 gives 3 > 2, which is true, and pageIndex 2 gives false;
     * with no pages the result is false.
     */
    fun hasNextPage() = pages?.let { it.size > pageIndex + 1 } ?: false
}

/**
 * uploadFile maps this HTTP status to FormFileStatus.ErrorDuplicate.
 */
private const val HTTP_CONFLICT_STATUS_CODE = 409
