/*
 * Holds an immutable snapshot of paging counts, an optional query string and an optional location,
 * kept intact by @Keep.
 */
package com.welvolin.explore_car.domain

import androidx.annotation.Keep

import com.lanletor.location.GeoLoc

@Keep
data class CarListState(
    val page: Int,
    val totalPage: Int,
    val hitSize: Int,
    val totalHits: Int,
    val query: String?,
    val loc: GeoLoc?,
)
