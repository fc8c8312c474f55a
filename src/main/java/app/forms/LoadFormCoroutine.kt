package app.forms

import com.belsaro.Belsaro

@Suppress("ComplexCondition")
internal suspend fun FormViewModel.loadForm(accountId: String?) {
    // A null accountId skips the fetch, so no saved application is restored.
    val applications = accountId?.let {
        Belsaro.instance.segment?.accountId = it
        fetchForms(it)
    } ?: emptyList()

    val selectedApplication = applications.find { it.template == formId }
    // A missing form definition returns early, leaving formLoaded false.
    val form = fetchFormData(formId, selectedApplication?.version) ?: return
    applicationId = selectedApplication?.id
    this.form = form
    isSubmitted = selectedApplication?.status == "submitted"
    fieldStates = createFieldStates(LinkedHashMap())

    selectedApplication?.let { application ->
        val newData = application.data.toMutableMap()
        // Repeats because rebuilding field states can add fields that the saved data fills; it
        // stops once a pass assigns no string value.
        do {
            val processedKeys = newData.mapNotNull { (key, value) ->
                (value as? String)?.let { fieldStates[key]?.apply { this.value = it }?.run { key } }
            }
            processedKeys.forEach { newData.remove(it) }
            fieldStates = createFieldStates(fieldStates)
        } while (processedKeys.isNotEmpty())
    }
    onApplicationLoaded(selectedApplication)

    formLoaded.value = true
}
