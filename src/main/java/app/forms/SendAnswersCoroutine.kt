package app.forms

import androidx.lifecycle.MutableLiveData
import com.belsaro.R

@Suppress("TooGenericExceptionCaught")
internal suspend fun FormViewModel.sendAnswers(
    onComplete: () -> Unit,
    documentsOnly: Boolean,
    resultLiveData: MutableLiveData<FormViewModel.Event>
) {
    try {
        val (applicationId, token) = startApplication(onComplete)

        val data = mutableMapOf<String, String>()
        if (documentsOnly) {
            data.putAll(documentFields())
        } else {
            currentFields().forEach { (key, field) -> data[key] = field.value }
        }
        trackingService.updateCustomer(token, data)
        // Only the documents-only path notifies the result listener and emits a success event;
        // otherwise resultLiveData is not set.
        if (documentsOnly) {
            trackingService.sendEvent(token)

            try {
                // A null token throws here and is reported as a submission failure by the inner
                // catch.
                val accessToken = belsaroApi.token()!!
                if (isDocumentsForm) {
                    belsaro.config.onBelsaroResultListener.onDocumentsSubmitted(
                        applicationId,
                        accessToken
                    )
                } else {
                    belsaro.config.onBelsaroResultListener.onFormSubmitted(applicationId, accessToken)
                }
                resultLiveData.value = FormViewModel.Event.Success
            } catch (error: Throwable) {
                errorMessage.value = R.string.arg_form_submission_failed
                resultLiveData.value = FormViewModel.Event.Failure(R.string.arg_form_submission_failed)
            }
        }
    } catch (error: Throwable) {
        errorMessage.value = R.string.arg_form_submission_failed
        resultLiveData.value = FormViewModel.Event.Failure(R.string.arg_form_submission_failed)
    }
    // Cleared on every path, success or failure.
    isSubmitting.value = false
}
