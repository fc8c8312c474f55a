/*
 * Holds one page of car search results read by Gson, with nbHits and nbPages mapped to clearer
 * names.
 */
package com.welvolin.explore_car.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class CarsResponse(
    val hits: List<CarInfo>,
    @SerializedName("nbHits")
    val totalHits: Int,
    val page: Int,
    @SerializedName("nbPages")
    val totalPages: Int,
    val hitsPerPage: Int,
    val exhaustiveNbHits: Boolean,
    val query: String?,
    val params: String,
)
