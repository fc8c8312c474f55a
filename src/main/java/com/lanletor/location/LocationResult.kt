/*
 * Carries a coordinate with its address text and optional street, city, state and zip. It is
 * parcelled as two doubles, then five strings in declaration order.
 */
package com.lanletor.location

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class LocationResult(val lat: Double, val lng: Double, val address: String, val street: String? = null,
                          val city: String? = null, val state: String? = null, val zip: String? = null): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
        out.writeString(address)
        out.writeString(street)
        out.writeString(city)
        out.writeString(state)
        out.writeString(zip)
    }

    class LocationResultCreator: Parcelable.Creator<LocationResult>{
        override fun createFromParcel(parcel: Parcel): LocationResult {
            // Reads fields in the exact order writeToParcel writes them. The !! holds for parcels
            // written by writeToParcel, since address is non-null there, while the optional
            // strings may come back null.
            return LocationResult(parcel.readDouble(), parcel.readDouble(), parcel.readString()!!,
                parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<LocationResult?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationResult> = LocationResultCreator()
    }
}
