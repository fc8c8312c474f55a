/*
 * Pairs a sort offer id with a FilterState so both can pass through a Parcel as one value.
 * writeToParcel writes the id string and then hands the same Parcel to FilterState's own writer.
 * ParcelCreator reads the id first and then calls FilterState.CREATOR, so the two sides must keep
 * the same order.
 */
package com.welvolin.explore_car.views

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class FilterSortState(
    val sortOfferId: String,
    val filterState: FilterState
) : Parcelable {
    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FilterSortState> = ParcelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sortOfferId)
        filterState.writeToParcel(dest, flags)
    }

    class ParcelCreator : Parcelable.Creator<FilterSortState> {
        /**
         * The non-null assertion turns a missing id string into a NullPointerException instead of
         * a FilterSortState with a null id.
         */
        override fun createFromParcel(source: Parcel) = FilterSortState(
            source.readString()!!,
            FilterState.CREATOR.createFromParcel(source)
        )

        override fun newArray(size: Int) = arrayOfNulls<FilterSortState?>(size)
    }
}
