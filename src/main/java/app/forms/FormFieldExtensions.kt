package app.forms

import forms.FormField

/** The receiver form the form view model builds a field with (FormFieldMappingKt.buildFormTemplate). */
internal fun Map.Entry<*, *>.buildFormTemplate(currentStates: Map<*, *>, uiProperties: Map<*, *>?): FormField? =
    FormFieldMappingKt.buildFormTemplate(this, currentStates, uiProperties)
