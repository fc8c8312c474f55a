package validation

import org.everit.json.schema.ValidationException

/**
 * The violations of one schema validation by the form field they concern: the first violation of
 * each field, in the order the validator reports them.
 */
object SchemaErrors {
    private val requiredKey = Regex("required key \\[(.+)] not found")

    fun byField(exception: ValidationException): Map<String, ValidationException> {
        val byField = LinkedHashMap<String, ValidationException>()
        collect(exception, byField)
        return byField
    }

    private fun collect(exception: ValidationException, byField: MutableMap<String, ValidationException>) {
        if (exception.causingExceptions.isNotEmpty()) {
            exception.causingExceptions.forEach { collect(it, byField) }
            return
        }
        val field = fieldOf(exception) ?: return
        if (!byField.containsKey(field)) byField[field] = exception
    }

    /**
     * A missing required field is reported on the object holding it, with the key in the message;
     * every other violation points at the field ("#/name").
     */
    private fun fieldOf(exception: ValidationException): String? {
        if (exception.keyword == "required") {
            requiredKey.find(exception.errorMessage)?.let { return it.groupValues[1] }
        }
        return exception.pointerToViolation.removePrefix("#").trim('/').substringBefore('/')
            .takeIf { it.isNotEmpty() }
    }
}
