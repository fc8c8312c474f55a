/*
 * Each field is parcelled as one type-tagged value through writeValue, in constructor order. The
 * CREATOR reads the values back with readValue in that same order and casts each one to its
 * constructor type. The status travels as its enum name and each Date as its millisecond Long, so
 * null dates and null numbers come back as null. Write and read are matched by position only, so
 * the two lists must change together.
 */
package com.welvolin.rentals.model

import android.os.Parcel
import android.os.Parcelable
import rentalstatus.RentalStatus
import java.util.Date

/**
 * A driver's rental as the rentals screens show it (mapped from the rental GraphQL fragment);
 * passed between screens as a Parcelable. Money is in cents.
 */
data class Rental(
    var id: String,
    var status: RentalStatus,
    var carId: String,
    var carMake: String,
    var carImg: String,
    var latitude: Double?,
    var longitude: Double?,
    var ratePerDay: Int?,
    var milePerDay: Int?,
    var ownerName: String,
    var ownerImg: String,
    var ownerId: String?,
    var ownerPhone: String?,
    var pickupDate: Date?,
    var returnDate: Date?,
    var createdAt: Date?,
    var dropOffAt: Date?,
    var requestedPickUpAt: Date?,
    var grandCostInCent: Int?,
    var allowExtend: Boolean?,
    var rentalPeriodStart: Date?,
    var rentalPeriodEnd: Date?,
    var rentalDay: Int?,
    var isClaimReported: Boolean?,
    var carYear: String?,
    var rentalRating: Int
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Position is the only key: these 26 values line up one for one with the reads in
        // createFromParcel, and nulls survive because writeValue tags them.
        listOf<Any?>(id, status.name, carId, carMake, carImg, latitude, longitude, ratePerDay, milePerDay, ownerName,
            ownerImg, ownerId, ownerPhone, pickupDate?.time, returnDate?.time, createdAt?.time, dropOffAt?.time,
            requestedPickUpAt?.time, grandCostInCent, allowExtend, rentalPeriodStart?.time, rentalPeriodEnd?.time,
            rentalDay, isClaimReported, carYear, rentalRating).forEach { dest.writeValue(it) }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rental> = object : Parcelable.Creator<Rental> {
            override fun createFromParcel(source: Parcel): Rental {
                val loader = Rental::class.java.classLoader
                // Each call takes the next value in the order writeToParcel wrote them.
                fun next(): Any? = source.readValue(loader)
                // Reads one Long and turns it into a Date; a null written for a missing date comes
                // back as null.
                fun date(): Date? = (next() as Long?)?.let { Date(it) }
                // A value read out of order fails its cast here, and a status name that
                // RentalStatus does not have makes valueOf throw.
                return Rental(next() as String, RentalStatus.valueOf(next() as String), next() as String, next() as String,
                    next() as String, next() as Double?, next() as Double?, next() as Int?, next() as Int?, next() as String,
                    next() as String, next() as String?, next() as String?, date(), date(), date(), date(), date(),
                    next() as Int?, next() as Boolean?, date(), date(), next() as Int?, next() as Boolean?, next() as String?,
                    next() as Int)
            }

            override fun newArray(size: Int): Array<Rental?> = arrayOfNulls(size)
        }
    }
}
