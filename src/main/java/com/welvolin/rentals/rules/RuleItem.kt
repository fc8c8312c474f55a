/*
 * Gson model of one rule row: an image name, a title and a description, read from JSON.
 */
package com.welvolin.rentals.rules

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RuleItem(
        @c_2("image_name")
        val imageName: String,
        @c_2("title")
        val title: String,
        @c_2("description")
        val description: String
)
