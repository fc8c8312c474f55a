package app.forms.usecase

import app.belsaro.api.Api
import app.belsaro.api.AddAnswersAction
import app.belsaro.api.AddFileAction
import app.belsaro.api.CreateFormAction
import app.belsaro.api.GetFormTemplateSuspend
import app.belsaro.api.GetFormsSuspend
import app.belsaro.api.RemoveFormFileSuspend
import app.belsaro.api.RemoveFormFilesSuspend
import app.belsaro.api.SubmitFormAction
import requests.CreateFormRequest
import app.ixlatec.FormResponse
import app.ixlatec.FormTemplateResponse
import app.ixlatec.FormsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Every call moves to Dispatchers.IO and runs a single action through repository.performRequest,
 * with repository also passed to the action as actionRequest.
 */
internal class FormsUseCaseImpl(
    private val repository: Api,
) : TrackingService {

    /**
     * A template is looked up by both templateId and version.
     */
    override suspend fun getFormTemplate(templateId: String, version: String): FormTemplateResponse {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = GetFormTemplateSuspend(
                    actionRequest = repository,
                    templateId = templateId,
                    version = version,
                ),
            )
        }
    }

    /**
     * formsAccountId is sent as accountId in the CreateFormRequest.
     */
    override suspend fun createFormFromTemplate(
        formTemplateId: String,
        formsAccountId: String,
    ): FormResponse {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = CreateFormAction(
                    actionRequest = repository,
                    buildParams = CreateFormRequest(
                        formTemplateId = formTemplateId,
                        accountId = formsAccountId,
                    ),
                ),
            )
        }
    }

    /**
     * Only the two removal calls set refreshToken to true; all the other calls here pass false.
     */
    override suspend fun removeFileFromForm(formId: String, fileId: String) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = true,
                action = RemoveFormFileSuspend(
                    actionRequest = repository,
                    id = formId,
                    fileId = fileId,
                ),
            )
        }
    }

    /**
     * answers goes to the action unchanged; an empty map is not screened out here.
     */
    override suspend fun addAnswersToForm(formId: String, answers: Map<String, String>) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = AddAnswersAction(
                    actionRequest = repository,
                    formId = formId,
                    answers = answers,
                ),
            )
        }
    }

    /**
     * The whole file is held in memory as a ByteArray and handed to the action in one piece, with
     * its name and type.
     */
    override suspend fun addFileToForm(
        formId: String,
        fileType: String,
        file: ByteArray,
        fileName: String,
    ): FormsResponse.Form {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = AddFileAction(
                    fileName = fileName,
                    file = file,
                    actionRequest = repository,
                    formId = formId,
                    fileType = fileType,
                ),
            )
        }
    }

    /**
     * Returns nothing, so success shows only as the absence of an exception.
     */
    override suspend fun submitForm(formId: String) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = SubmitFormAction(
                    actionRequest = repository,
                    formId = formId,
                ),
            )
        }
    }

    /**
     * Removes every file of the form in one request, where removeFileFromForm removes a single
     * fileId.
     */
    override suspend fun removeFormFiles(formId: String) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = true,
                action = RemoveFormFilesSuspend(
                    actionRequest = repository,
                    id = formId,
                ),
            )
        }
    }

    /**
     * Returns the FormsResponse from performRequest without filtering it.
     */
    override suspend fun getFormsForAccount(accountId: String): FormsResponse {
        return withContext(Dispatchers.IO) {
            repository.performRequest(
                refreshToken = false,
                action = GetFormsSuspend(
                    actionRequest = repository,
                    accountId = accountId,
                ),
            )
        }
    }
}
