/*
 * Holds JSON-deserialized index names for prioritized, distance and ascending or descending price
 * ordering, plus a condition string and custom filters.
 */
package com.welvolin.explore_car.data

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class AlgoliaIndices(
        @field:SerializedName(value = "prioritized_name") val prioritizedName: String,
        @field:SerializedName(value = "distance_name") val distanceName: String,
        @field:SerializedName(value = "price_asc_name") val priceAscName: String,
        @field:SerializedName(value = "price_desc_name") val priceDescName: String,
        @field:SerializedName(value = "condition") val condition: String,
        @field:SerializedName(value = "custom_filters") val customFilters: ArrayList<String>
)
