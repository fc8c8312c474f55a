package com.welvolin.explore_car.data.models

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.welvolin.graphql.api.type.MarketStatusEnum
import com.lanletor.location.GeoLoc

@Keep
data class CarInfo(
    val id: String,
    val mainPhoto: String? = null,
    val year: String? = null,
    val make: String? = null,
    val model: String? = null,
    val avgRating: Double? = null,
    val ownerId: String? = null,
    val dailyPriceInCents: Int? = null,
    val weeklyPriceInCents: Int? = null,
    val monthlyPriceInCents: Int? = null,
    val ownerName: String? = null,
    val profilePhoto: String? = null,
    val thumbnailUrl: String? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val completedRentals: Int? = null,
    val rentalAcceptanceRate: Double? = null,
    val maxDailyMiles: Int? = null,
    val maxWeeklyMiles: Int? = null,
    val maxMonthlyMiles: Int? = null,
    @SerializedName("_geoloc")
    val geoLoc: GeoLoc? = null,
    val totalCars: Int? = null,
    val createdAt: Long? = null,
    val rentDays: Int? = null,
    val score: Double? = null,
    val objectID: String? = null,
    val photoUrls: List<String>? = null,
    val description: String? = null,
    val status: MarketStatusEnum? = null,
    val tier: String? = null,
    val aggregate: Int? = null,
    var isOwnerPro: Boolean = false
)
