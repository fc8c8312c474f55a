/*
 * Wraps one sort identifier string; @Keep keeps shrinking tools from removing or renaming it.
 */
package com.welvolin.explore_car.data.models.operators

import androidx.annotation.Keep

@Keep
data class OfferSort(
    val sortId: String,
)
