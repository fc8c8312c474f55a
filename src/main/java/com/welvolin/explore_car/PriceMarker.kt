/*
 * Immutable pairing of a price label with its selected state.
 */
package com.welvolin.explore_car

import androidx.annotation.Keep

@Keep
data class PriceMarker(
        val price: String,
        val isSelected: Boolean
)
