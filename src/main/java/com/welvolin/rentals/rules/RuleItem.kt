package com.welvolin.rentals.rules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * Kept for JSON mapping in the same way as RenterRulesScreen, which holds these items.
 */
@Keep
data class RuleItem(
        @SerializedName("image_name")
        val imageName: String,
        @SerializedName("title")
        val title: String,
        @SerializedName("description")
        val description: String
)
