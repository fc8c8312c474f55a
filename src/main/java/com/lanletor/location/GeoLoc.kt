/*
 * Holds a latitude and longitude and parcels them as two doubles, lat first, which CREATOR reads
 * back in the same order.
 */
package com.lanletor.location

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GeoLoc(val lat: Double, val lng: Double): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(lat)
        out.writeDouble(lng)
    }

    class GeoLocCreator: Parcelable.Creator<GeoLoc>{
        override fun createFromParcel(parcel: Parcel): GeoLoc {
            // Arguments are evaluated left to right, so the first double read becomes lat,
            // matching writeToParcel.
            return GeoLoc(parcel.readDouble(), parcel.readDouble())
        }

        override fun newArray(size: Int): Array<GeoLoc?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLoc> = GeoLocCreator()
    }
}
