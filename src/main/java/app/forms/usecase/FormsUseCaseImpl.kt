/*
 * Runs each forms operation in the same two layers. The work first moves to Dispatchers.IO, so
 * suspending callers do not block their own thread. It then runs inside repository.performRequest,
 * whose Boolean is true only for the two file-removal calls and false for all others. Some bodies
 * call Api methods directly, while others build an action object and invoke it at once. Each
 * method returns whatever performRequest yields, and its body, not its name, shows the operation.
 */
package app.forms.usecase

import app.belsaro.api.Api
import app.belsaro.api.AddAnswersAction
import app.belsaro.api.AddFileAction
import app.belsaro.api.CreateFormAction
import app.belsaro.api.removeFormFile
import app.belsaro.api.removeFormFiles
import app.belsaro.api.SubmitFormAction
import requests.CreateFormRequest
import app.ixlatec.FormResponse
import app.ixlatec.FormTemplateResponse
import app.ixlatec.FormsResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FormsUseCaseImpl(
    private val repository: Api,
) : TrackingService {

    override suspend fun pageLoad(templateId: String, version: String): FormTemplateResponse {
        return withContext(Dispatchers.IO) {
            // Loads the template identified by both templateId and version.
            repository.performRequest(false) {
                repository.getFormTemplate(templateId, version)
            }
        }
    }

    override suspend fun fetchClickIdById(
        formsAccountId: String,
        formTemplateId: String,
    ): FormResponse {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                // Builds the create request from the account and template ids and invokes the
                // action immediately; the resulting FormResponse is returned.
                CreateFormAction(repository, CreateFormRequest(formsAccountId, formTemplateId))()
            }
        }
    }

    override suspend fun fetchCustomerRecord(formId: String, fileId: String) {
        return withContext(Dispatchers.IO) {
            // Removes the file fileId from form formId, one of the two calls passing true.
            repository.performRequest(true) {
                repository.removeFormFile(formId, fileId)
            }
        }
    }

    override suspend fun updateCustomer(formId: String, answers: Map<String, String>) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                // The answers map is passed as given; an empty map is not filtered out here.
                AddAnswersAction(repository, formId, answers)()
            }
        }
    }

    override suspend fun uploadFile(
        formId: String,
        fileType: String,
        file: ByteArray,
        fileName: String,
    ): FormsResponse.Form {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                // The action's result is nullable. A null result throws NullPointerException
                // inside this block, so the method never returns null.
                AddFileAction(fileName, file, repository, formId, fileType)()!!
            }
        }
    }

    override suspend fun sendEvent(formId: String) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                SubmitFormAction(repository, formId)()
            }
        }
    }

    override suspend fun fetchCampaign(formId: String) {
        return withContext(Dispatchers.IO) {
            repository.performRequest(true) {
                // Removes all files of the form, passing true like the single-file removal.
                repository.removeFormFiles(formId)
            }
        }
    }

    override suspend fun fetchProfile(accountId: String): FormsResponse {
        return withContext(Dispatchers.IO) {
            repository.performRequest(false) {
                // Lists the forms for accountId.
                repository.getForms(accountId)
            }
        }
    }
}
