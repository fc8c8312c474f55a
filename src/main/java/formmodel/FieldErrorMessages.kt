package formmodel

import app.forms.ArraySizeValidationFailure
import app.forms.FormFieldMappingKt
import app.forms.StringLengthValidationFailure
import forms.FormField
import org.everit.json.schema.ValidationException

/**
 * The message a form field shows for a schema violation of its value: the violation as the SDK's
 * validation result of the field (an array size for a file field, else a string length), worded by
 * the SDK's own [FormFieldMappingKt.errorMessageFor].
 */
object FieldErrorMessages {
    fun of(violation: ValidationException, field: FormField): String {
        val isMax = violation.keyword?.startsWith("max") == true
        val kind = if (field.hasFileUploadUi()) ArraySizeValidationFailure(isMax, if (isMax) field.maxItems ?: 0 else field.minItems)
            else StringLengthValidationFailure(isMax, 0)
        return FormFieldMappingKt.errorMessageFor(kind, field)
    }
}
