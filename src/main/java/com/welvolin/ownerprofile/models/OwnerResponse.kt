/*
 * Owner record grouping a location, a list of cars and profile details; localExceptionErrorMessage
 * is its only var, so it can be set after construction.
 */
package com.welvolin.ownerprofile.models

import androidx.annotation.Keep
import com.lanletor.location.GeoLoc
import com.google.gson.annotations.SerializedName as c_2

/**
 * Gson reads the "_geoloc" key into geoLoc through the aliased SerializedName annotation; each
 * instance without given cars gets its own new empty list.
 */
@Keep
data class OwnerResponse(
    @c_2("_geoloc")
    val geoLoc: GeoLoc? = null,

    val cars: MutableList<Car> = mutableListOf(),
    val photoUrl: String? = null,
    val objectID: String? = null,
    val information: Information? = null,
    var localExceptionErrorMessage: String? = null
)
