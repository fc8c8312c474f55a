/*
 * Holds the driving history instruction texts read from JSON, and each field falls back to a
 * built-in default.
 */
package com.welvolin.zalrivel.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class DrivingHisInsRemote(
    @SerializedName("screen_name")
    var screenName: String = "Driving History",
    @SerializedName("customer_support_text")
    var supportTextTitle: String = "Customer Support",
    @SerializedName("driver_history_text")
    var driverHistoryText: String = "Driving History",
    @SerializedName("footer_button_title")
    var footerButtonText: String = "Upload",
    @SerializedName("alert_note_text_strings")
    var descriptionList: ArrayList<String> = arrayListOf(
        "Based on your driver's license issue date, your driving history does not meet our minimum requirements. This is very common when people renew a license or move to a new state.",
        "\n\n",
        "Submit the required documents or contact Customer Support for more information."
    ),
    @SerializedName("detail_text_strings")
    var detailTextList: ArrayList<String> = arrayListOf(
      "Document Requirements: \n",
      "Ages 21-25: At least 1 year of driving experience.\n",
      "Ages 25+ at least 3 months of driving experience.",
      "\n\n",
      "Please provide a photo satisfying the driving history requirements from the following documents.",
      "\n\n",
      "Acceptable Documents:\n",
      "- Old Driver's License\n- Driving Record from your state DMV",
      "\n\n",
      "To learn  more,  read our  help  article Driving History"
    )
)
