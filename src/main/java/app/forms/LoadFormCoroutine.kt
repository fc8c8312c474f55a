/*
 * Loads the schema for templateId, picks the account's application with that template if there is
 * one, seeds the field states from its saved answers, then sets formLoading true. A null accountId
 * fetches nothing, and the form starts empty.
 */
package app.forms

import com.belsaro.Belsaro

@Suppress("ComplexCondition")
internal suspend fun FormViewModel.loadForm(accountId: String?) {
    val applications = accountId?.let {
        Belsaro.instance.segment?.accountId = it
        fetchFormsList(it)
    } ?: emptyList()

    val selectedApplication = applications.find { it.template == templateId }
    // A missing form definition returns early, leaving formLoading false.
    val form = loadFormSchema(templateId, selectedApplication?.version.orEmpty()) ?: return
    formInstanceId = selectedApplication?.id
    formInstance = form
    wasSubmitted = selectedApplication?.status == "submitted"
    fieldStates = buildFieldStates(LinkedHashMap())

    selectedApplication?.let { application ->
        val newData = application.data.toMutableMap()
        // Each pass assigns saved String answers to fields that exist, removes those keys,
        // rebuilds the states and retries the leftover keys. It ends when a pass assigns nothing,
        // so non-String values and keys without a field stay unassigned.
        do {
            val processedKeys = newData.mapNotNull { (key, value) ->
                (value as? String)?.let { fieldStates[key]?.apply { this.value = it }?.run { key } }
            }
            processedKeys.forEach { newData.remove(it) }
            fieldStates = buildFieldStates(fieldStates)
        } while (processedKeys.isNotEmpty())
    }
    applyFormResponse(selectedApplication)

    formLoading.value = true
}
