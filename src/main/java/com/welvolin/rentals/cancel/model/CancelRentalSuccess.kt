/*
 * Holds the text for the screen shown after a rental is cancelled. Gson maps it from JSON under
 * the SerializedName keys, and each default fills in for any key the JSON leaves out.
 */
package com.welvolin.rentals.cancel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

/**
 * Keep protects the class from shrinking. footerButtonTitle defaults to the same Cancel Rental
 * text that CancelRentalRemote uses for its button.
 */
@Keep
data class CancelRentalSuccess(
    @c_2("screen_name")
    var screenName: String = "Cancel Rental Success",
    @c_2("footer_button_title")
    var footerButtonTitle: String = "Cancel Rental",
    @c_2("large_title_text")
    var largeTitle: String = "Rental Cancelled",
    @c_2("subtitle_text")
    var subtitleText: String = "Your rental has been cancelled and is no longer visible to the owner",
    @c_2("detail_text")
    var detailText: String = "This rental will no longer appear in your pending rentals. Please visit the marketplace to review currently available cars. If you have any questions, please reach out to Customer Support.",
    @c_2("customer_support_text")
    var customerSupportText: String = "Customer Support"
)
