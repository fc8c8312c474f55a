/*
 * Extension helpers that turn referrer mutation data into a TrackReferrerResponse and a GeoLoc
 * into a search GeoPoint.
 */
@file:JvmName("ExploreCarsRepositoryKt")

package com.welvolin.explore_car.data

import com.welvolin.explore_car.data.models.TrackReferrerResponse
import com.welvolin.graphql.api.TrackReferrerMutation
import com.lanletor.location.GeoLoc
import search.Geo

private const val DISTANCE_100_MILES = 160934

private const val DISTANCE_50_MILES = 80467

private const val MINIMUM_AROUND_RADIUS = 10

/**
 * A missing trackLeadReferrer gives an empty code and message and success false.
 */
fun TrackReferrerMutation.Data.toTrackReferrerResponse(): TrackReferrerResponse {
    return TrackReferrerResponse().apply {
        code = trackLeadReferrer?.code ?: ""
        message = trackLeadReferrer?.message ?: ""
        success = trackLeadReferrer?.success ?: false
    }
}

fun GeoLoc.toLatLng() = Geo.GeoPoint(lat, lng)
