package formmodel

import forms.FormField
import org.everit.json.schema.ValidationException

/** The message a form field shows for a schema violation of its value. */
object FieldErrorMessages {
    fun of(violation: ValidationException, field: FormField): String {
        val name = field.shortTitle ?: field.title
        return when (violation.keyword) {
            "required" -> "$name is required"
            "minItems" -> if (field.minItems > 0) "Add at least ${field.minItems} file(s)" else "Add a file"
            "maxItems" -> field.maxItems?.let { "Add no more than $it file(s)" } ?: violation.errorMessage
            "minLength", "maxLength", "pattern", "format", "enum" -> "Enter a valid $name"
            else -> violation.errorMessage
        }
    }
}
