/*
 * Holds the titles, notes, placeholders and button labels for an address entry and confirmation
 * screen, each defaulting to English text so a no-argument instance is complete; _isDefault starts
 * true in that case.
 */
package com.lanletor.coremodule.db

import androidx.annotation.Keep

@Keep
data class BgcAddressRemote(
    var screen_name: String = "Confirm Address",
    var top_note_title: String = "Home Address",
    var top_note_description: String = "What is your current Home Address? P.O. Boxes are not accepted addresses.",
    var address_one_placeholder: String = "Address Line 1",
    var address_two_placeholder: String = "Address Line 2",
    var address_three_placeholder: String = "City, ST, Zip",
    var bottom_note_title: String = "Need to know",
    var bottom_note_description: String = "If your current address doesn't match your driver's license address, we may ask you to provide additional information such as a utility bill.",
    var footer_button_title: String = "Submit Address",
    var save_for_later_title: String = "Save for Later",
    var address_confirm_title: String = "Is the Following Address Correct?",
    var confirm_button_title: String = "Confirm",
    var cancel_button_title: String = "Cancel",
    var no_address_found: String = "Please check your address and try again.",
    var _isDefault: Boolean = true
)
