/*
 * Card-style payment source that can be passed between Android components in a Parcel.
 * writeToParcel and CREATOR.createFromParcel must keep the same field order, because parcel values
 * are read back by position.
 */
package com.welvolin.payment.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class PaymentSource(
    val id: String,
    val lastFourDigit: String,
    val brand: String,
    val funding: String,
): Parcelable {
    /**
     * Zero means the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(lastFourDigit)
        parcel.writeString(brand)
        parcel.writeString(funding)
    }

    companion object CREATOR : Parcelable.Creator<PaymentSource> {
        /**
         * Reads the strings in write order; a null string fails at !! with an exception.
         */
        override fun createFromParcel(parcel: Parcel): PaymentSource {
            return PaymentSource(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<PaymentSource?> {
            return arrayOfNulls(size)
        }
    }
}
