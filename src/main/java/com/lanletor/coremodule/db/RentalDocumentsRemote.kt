/*
 * Holds label and empty-state text for a rental documents screen; every field has an English
 * default, so an instance built with no arguments is complete.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

/**
 * Keep stops code shrinkers from removing or renaming this class and its fields.
 */
@Keep
data class RentalDocumentsRemote(
    var screen_name: String = "Rental Documents",
    var zero_state_current_title: String = "No Documents",
    var zero_state_current_desc: String = "There are currently no documents available for this rental. Check back later for updated information.",
    var current_contract_text: String = "Active Contract",
    var pending_contract_text: String = "Pending Contract",
    var registration_text: String = "Registration",
    var inspection_text: String = "Inspection",
    var insurance_text: String = "Insurance",
    var extension_text: String = "Extension",
    var _isDefault: Boolean = true
)
