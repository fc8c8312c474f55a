/*
 * Holds the parameters of one offer search as an immutable value, with every field defaulted so a
 * caller sets only the filters it needs.
 */
package com.welvolin.explore_car.data.models

import androidx.annotation.Keep
import app.carlist.FuelFilter
import app.carlist.SelectionMode
import com.lanletor.location.GeoArea
import com.lanletor.location.GeoLoc

@Keep
data class OffersQuery(
    val type: OfferQueryType = OfferQueryType.LOCATION_BASE_WITH_FILTER,
    val clientId: String = "offers-prioritized",

    val page: Int = 0,
    val nearLoc: GeoLoc?=null,
    val inArea: GeoArea? = null,
    val textSearch: String? =null,
    val minCostInCent: Int? = null,
    val maxCostInCent: Int? = null,
    val maxDistanceInMiles: Int? = null,

    val maxDailyMiles: Int? = null,

    val fuelType: FuelFilter = FuelFilter.ANY,
    val vehicleTier: SelectionMode = SelectionMode.ANY,
    val year: ArrayList<String>? = null,
    val make: ArrayList<String>? = null,
    val model: ArrayList<String>? = null,
    val hitPerPage:Int?=25,
    val algoliaFilter: ArrayList<String>? = arrayListOf(),
    val algoliaCondition: String?=null,
    val isEliteDriver: Boolean = false
)
