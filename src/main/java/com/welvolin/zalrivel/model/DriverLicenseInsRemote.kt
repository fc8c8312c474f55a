/*
 * Holds the driver's license instruction texts read from JSON, and each field falls back to a
 * built-in default.
 */
package com.welvolin.zalrivel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DriverLicenseInsRemote(
    @SerializedName("screen_name")
    var screenName: String = "Driver's License Photo",
    @SerializedName("captioned_image_title")
    var caption: String = "Example",
    @SerializedName("footer_button_title")
    var footerButtonText: String = "Upload",
    @SerializedName("detail_text_strings")
    var detailTextList: ArrayList<String> = arrayListOf(
      "Please take a photo",
      "of your valid driver's license",
      "to continue processing your background check.",
      "\n\n",
      "1. Place your license on a flat, dark surface.\n2. Turn the camera flash off\n3. Place all 4 corners of your license in the frame\n4. Make sure there is no glare"
    ),
    @SerializedName("alert_note_text_strings")
    var descriptionList: ArrayList<String> = arrayListOf(
      "Our system had a problem reading your driver's license photo due to",
      " poor image quality.",
      "\n\n",
      "Resubmit or contact Customer Support for more information."
    )
)
