package com.welvolin.rentals.rules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept so the annotated JSON field names still map to these properties when the app is shrunk.
 */
@Keep
data class RenterRulesScreen(
        @SerializedName("screen_name")
        val screenName: String,
        @SerializedName("title_text")
        val titleText: String,
        @SerializedName("description_text")
        val descriptionText: String,
        @SerializedName("footer_button_title")
        val footerButtonTitle: String,
        @SerializedName("items")
        val items: MutableList<RuleItem>
)
