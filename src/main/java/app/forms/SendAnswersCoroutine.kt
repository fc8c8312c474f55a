/*
 * Saves the form's answers for the application from ensureIds and, in documentsOnly mode, finishes
 * the submission by sending an event and notifying the result listener. Any thrown error sets
 * errorMessage and posts an Error result, and loading is cleared at the end on every path.
 */
package app.forms

import androidx.lifecycle.MutableLiveData
import com.belsaro.R

@Suppress("TooGenericExceptionCaught")
internal suspend fun FormViewModel.sendAnswers(
    onComplete: () -> Unit,
    documentsOnly: Boolean,
    resultLiveData: MutableLiveData<FormViewModel.SubmissionResult>
) {
    try {
        val (applicationId, token) = ensureIds(onComplete)

        val data = mutableMapOf<String, String>()
        // documentsOnly sends every non-empty value of the form; otherwise only the current page's
        // fields are sent, and resultLiveData is left unchanged on success.
        if (documentsOnly) {
            data.putAll(nonEmptyValues())
        } else {
            currentPageFields().forEach { (key, field) -> data[key] = field.value }
        }
        formsUseCases.updateCustomer(token, data)
        if (documentsOnly) {
            formsUseCases.sendEvent(token)

            try {
                // A null user id throws here and is reported as a submission failure by the inner
                // catch.
                val accessToken = belsaroApi.userId!!
                // isDocument picks which listener callback receives the application id and the
                // user id.
                if (isDocument) {
                    belsaroSdk.config.onBelsaroResultListener.onDocumentsSubmitted(
                        applicationId,
                        accessToken
                    )
                } else {
                    belsaroSdk.config.onBelsaroResultListener.onFormSubmitted(applicationId, accessToken)
                }
                resultLiveData.value = FormViewModel.SubmissionResult.Success
            } catch (error: Throwable) {
                errorMessage.value = R.string.arg_form_submission_failed
                resultLiveData.value = FormViewModel.SubmissionResult.Error(R.string.arg_form_submission_failed)
            }
        }
    } catch (error: Throwable) {
        errorMessage.value = R.string.arg_form_submission_failed
        resultLiveData.value = FormViewModel.SubmissionResult.Error(R.string.arg_form_submission_failed)
    }
    loading.value = false
}
