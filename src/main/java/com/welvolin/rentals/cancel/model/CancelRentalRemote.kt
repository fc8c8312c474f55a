/*
 * Holds the text for the rental cancellation screen. Gson reads it from JSON through
 * SerializedName, imported here as c_2, so each JSON key maps to the property beside it. Every
 * parameter has a default, so Kotlin also emits a no-argument constructor, and any key missing
 * from the JSON keeps the English text shown here.
 */
package com.welvolin.rentals.cancel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep stops code shrinking from stripping or renaming this class, whose fields Gson fills by
 * reflection. The escaped dollar sign keeps $(cancel_policy) as literal text in the note.
 * reasonOptions holds 17 reasons in the order given, ending with Other.
 */
@Keep
data class CancelRentalRemote(
    @c_2("screen_name")
    var screenName: String = "Cancel Rental",
    @c_2("note_title")
    var noteTitle: String = "Cancellation Details",
    @c_2("note_description")
    var noteDes: String = "We are sorry to see you cancel this rental. In order to enhance your experience in future rentals, please include your reasons for cancellation below.\n\nAll Cancellations are subject to our \$(cancel_policy).",
    @c_2("contact_support_title")
    var contactSupportTitle: String = "Call Support",
    @c_2("cancel_reason_selection_title")
    var reasonTittle: String = "Reason for Cancellation",
    @c_2("footer_button_title")
    var footerButtonTitle: String = "Cancel Rental",
    @c_2("cancel_policy_link_text")
    var policyLinkText: String = "Cancellation Policy",
    @c_2("cancel_reason_options")
    var reasonOptions: ArrayList<String> = arrayListOf(
        "Accepted into Another Rental",
        "I no longer want this car",
        "Documents are out of date",
        "Owner is Unresponsive",
        "Car documents are not valid",
        "Owner was not professional",
        "Pickup location is too far",
        "The listing showed incorrect information",
        "I requested the wrong dates",
        "I want something cheaper",
        "I changed my mind",
        "Car quality was poor",
        "The car was not available",
        "I prefer not to say",
        "I found another option",
        "The car required maintenence",
        "Other"
    )
)
