/*
 * Holds the car-list filter choices (cost range, distance, daily miles, fuel type, vehicle tier
 * and year/make/model selections) and flattens them into a Parcel. Both enum fields are stored by
 * constant name and rebuilt with valueOf. The three string lists are written as string lists and
 * read back as new ArrayLists. Read order in ParcelCreator must match write order in writeToParcel
 * field by field, because a Parcel has no field names.
 */
package com.welvolin.explore_car.views

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.carlist.FuelFilter
import app.carlist.SelectionMode

@Keep
data class FilterState(
    val minCost: Int,
    val maxCost: Int,
    val distance: Int,
    val dailyMiles: Int,
    val fuelType: FuelFilter,
    val vehicleTier: SelectionMode,
    val year: ArrayList<String>,
    val make: ArrayList<String>,
    val model: ArrayList<String>
) : Parcelable {

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterState> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(minCost)
        dest.writeInt(maxCost)
        dest.writeInt(distance)
        dest.writeInt(dailyMiles)
        // Enums go in by name rather than ordinal, so reordering FuelFilter or SelectionMode
        // constants does not change what is read back, but renaming one does.
        dest.writeString(fuelType.name)
        dest.writeString(vehicleTier.name)
        dest.writeStringList(year)
        dest.writeStringList(make)
        dest.writeStringList(model)
    }

    class ParcelCreator : Parcelable.Creator<FilterState> {
        /**
         * Each read consumes the next value, so the named arguments here still follow the same
         * order as writeToParcel; valueOf throws IllegalArgumentException if a stored name matches
         * no constant.
         */
        override fun createFromParcel(source: Parcel) = FilterState(
            minCost = source.readInt(),
            maxCost = source.readInt(),
            distance = source.readInt(),
            dailyMiles = source.readInt(),
            fuelType = FuelFilter.valueOf(source.readString()!!),
            vehicleTier = SelectionMode.valueOf(source.readString()!!),
            year = source.createStringArrayList()!!,
            make = source.createStringArrayList()!!,
            model = source.createStringArrayList()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterState?>(size)
    }
}
