/*
 * Pairs each offer query kind with a fixed string id.
 */
package com.welvolin.explore_car.data.models

import androidx.annotation.Keep

@Keep
enum class OfferQueryType(val id: String){
    LOCATION_BASE("getOffersWithLocation"),
    LOCATION_BASE_WITH_FILTER("getFilteredOffersWithLocation"),
    AREA_BASE("getOffersWithBoundingBox")
}
