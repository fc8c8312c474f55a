/*
 * Gson model of a rules screen: its name, title, description, footer button label and rule items.
 * The aliased SerializedName maps each field from its snake_case JSON key, and @Keep stops
 * shrinking from renaming the fields.
 */
package com.welvolin.rentals.rules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RenterRulesScreen(
        @c_2("screen_name")
        val screenName: String,
        @c_2("title_text")
        val titleText: String,
        @c_2("description_text")
        val descriptionText: String,
        @c_2("footer_button_title")
        val footerButtonTitle: String,
        @c_2("items")
        val items: MutableList<RuleItem>
)
