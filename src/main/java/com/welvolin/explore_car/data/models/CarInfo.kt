/*
 * Holds one car record in which only id is required, plus two extensions over it.
 * getFormattedOwnerName derives a short display form of ownerName. mergeWith joins two records
 * that share an id, taking each field from the receiver and filling gaps from the argument.
 */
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

/**
 * Names containing "llc", "dealer" or "inc" in any case are returned whole, and so is a null or
 * blank name, as an empty string. Other names are shortened to the first word plus the uppercased
 * initial of the last word and a period.
 */
fun CarInfo.getFormattedOwnerName(): String {
    /**
     * The match is a substring test, so "Vince Lee" contains "inc" and comes back unchanged.
     */
    val suffixes = arrayOf("llc", "dealer", "inc");
    /**
     * Runs of whitespace collapse to one space and the ends are trimmed, so "  ann   lee " becomes
     * "ann lee" and splitting on a single space yields no empty parts.
     */
    val cleanName = (ownerName ?: "").replace("\\s+".toRegex(), " ").trim()
    /**
     * This early return must come before the split. An empty name would split into one empty part,
     * and calling first() on it would throw.
     */
    if (cleanName.isEmpty() || suffixes.any { cleanName.contains(it, ignoreCase = true) }) return cleanName
    val parts = cleanName.split(" ")
    /**
     * The first word keeps its case. "ann marie lee" gives "ann L.", and a single word "ann" gives
     * "ann A." because first and last are the same part.
     */
    return "${parts.first()} ${parts.last().first().uppercase()}."
}

// Values of this object win; null or blank ones fall back to those of [that].
@Throws(Exception::class)
fun CarInfo.mergeWith(that: CarInfo): CarInfo{
    // Callers must handle this exception when the ids differ. No partial merge is returned.
    if(this.id != that.id){
        throw Exception("Could not merge two difference CarInfo objects")
    }
    // Strings, and photoUrls, count as missing when blank or empty. Numbers, geoLoc and status
    // count as missing only when null, so a price of 0 in the receiver still wins. photoUrls falls
    // back to an empty list and aggregate to 0, so neither is null in the result. isOwnerPro is
    // true if either side is true.
    return CarInfo(
        id = this.id,
        mainPhoto = this.mainPhoto?.takeIf { !it.isNullOrBlank() } ?: that.mainPhoto,
        year = this.year?.takeIf { !it.isNullOrBlank() } ?: that.year,
        make = this.make?.takeIf { !it.isNullOrBlank() } ?: that.make,
        model = this.model?.takeIf { !it.isNullOrBlank() } ?: that.model,
        avgRating = avgRating ?: that.avgRating,
        ownerId = this.ownerId?.takeIf { !it.isNullOrBlank() } ?: that.ownerId,
        dailyPriceInCents = this.dailyPriceInCents ?: that.dailyPriceInCents,
        weeklyPriceInCents = this.weeklyPriceInCents ?: that.weeklyPriceInCents,
        monthlyPriceInCents = this.monthlyPriceInCents ?: that.monthlyPriceInCents,
        ownerName = this.ownerName?.takeIf { !it.isNullOrBlank() } ?: that.ownerName,
        profilePhoto = this.profilePhoto?.takeIf { !it.isNullOrBlank() } ?: that.profilePhoto,
        thumbnailUrl = this.thumbnailUrl?.takeIf { !it.isNullOrBlank() } ?: that.thumbnailUrl,
        city = this.city?.takeIf { !it.isNullOrBlank() } ?: that.city,
        state = this.state?.takeIf { !it.isNullOrBlank() } ?: that.state,
        zip = this.zip?.takeIf { !it.isNullOrBlank() } ?: that.zip,
        completedRentals = this.completedRentals ?: that.completedRentals,
        rentalAcceptanceRate = this.rentalAcceptanceRate ?: that.rentalAcceptanceRate,
        maxDailyMiles = this.maxDailyMiles ?: that.maxDailyMiles,
        maxWeeklyMiles = this.maxWeeklyMiles ?: that.maxWeeklyMiles,
        maxMonthlyMiles = this.maxMonthlyMiles ?: that.maxMonthlyMiles,
        geoLoc = this.geoLoc ?: that.geoLoc,
        totalCars = this.totalCars ?: that.totalCars,
        createdAt = this.createdAt ?: that.createdAt,
        rentDays = this.rentDays ?: that.rentDays,
        score = this.score ?: that.score,
        objectID = this.objectID?.takeIf { !it.isNullOrBlank() } ?: that.objectID,
        photoUrls = this.photoUrls?.takeIf { !it.isNullOrEmpty() } ?: that.photoUrls ?: kotlin.collections.listOf(),
        description = this.description?.takeIf { !it.isNullOrBlank() } ?: that.description,
        status = this.status ?: that.status,
        tier = this.tier?.takeIf { !it.isNullOrBlank() } ?: that.tier,
        aggregate = (this.aggregate ?: that.aggregate) ?: 0,
        isOwnerPro = this.isOwnerPro || that.isOwnerPro,
    )
}
