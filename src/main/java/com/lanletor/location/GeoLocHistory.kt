/*
 * Pairs a GeoLoc with an integer time and parcels them as the location's two doubles followed by
 * the int.
 */
package com.lanletor.location

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class GeoLocHistory(val loc: GeoLoc, val time: Int): Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        loc.writeToParcel(out, flags)
        out.writeInt(time)
    }

    class GeoLocHistoryCreator: Parcelable.Creator<GeoLocHistory>{
        override fun createFromParcel(parcel: Parcel): GeoLocHistory {
            // Must consume the location through GeoLoc.CREATOR before reading time, mirroring
            // writeToParcel, or the fields shift.
            return GeoLocHistory(GeoLoc.CREATOR.createFromParcel(parcel), parcel.readInt())
        }

        override fun newArray(size: Int): Array<GeoLocHistory?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GeoLocHistory> = GeoLocHistoryCreator()
    }
}
