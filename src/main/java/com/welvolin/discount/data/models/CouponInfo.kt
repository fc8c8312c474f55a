/*
 * Holds one coupon's id, code, amount, limit and type flags, turns the flags into CouponType
 * values, and parcels itself by hand. writeToParcel and CouponInfoCreator must handle the nine
 * fields in the same order.
 */
package com.welvolin.discount.data.models

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import mo.CouponType

@Keep
data class CouponInfo(
    val id: String,
    val code: String,
    val discountInCents: Int = 0,
    val isBgc: Boolean = false,
    val isDeposit: Boolean = false,
    val isDollar: Boolean = false,
    val isLateFee: Boolean = false,
    val isDiscountType: Boolean = false,
    val limit: Int = 0
) : Parcelable {

    /**
     * The list always starts with UNKNOWN, then adds one type per set flag in fixed order: isBgc
     * and isDollar give [UNKNOWN, BGC, DOLLAR].
     */
    fun couponTypes(): List<CouponType> = mutableListOf<CouponType>(CouponType.UNKNOWN).apply {
        if (isBgc) add(CouponType.BGC)
        if (isDeposit) add(CouponType.DEPOSIT)
        if (isDollar) add(CouponType.DOLLAR)
        if (isLateFee) add(CouponType.LATE_FEE)
        if (isDiscountType) add(CouponType.DISCOUNT_PERCENT)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Booleans are written as ints, 1 for true and 0 for false.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(code)
        out.writeInt(discountInCents)
        out.writeInt(if (isBgc) 1 else 0)
        out.writeInt(if (isDeposit) 1 else 0)
        out.writeInt(if (isDollar) 1 else 0)
        out.writeInt(if (isLateFee) 1 else 0)
        out.writeInt(if (isDiscountType) 1 else 0)
        out.writeInt(limit)
    }

    class CouponInfoCreator : Parcelable.Creator<CouponInfo> {
        override fun createFromParcel(parcel: Parcel): CouponInfo {
            // Reads in the write order; any nonzero int counts as true.
            return CouponInfo(
                id = parcel.readString(),
                code = parcel.readString(),
                discountInCents = parcel.readInt(),
                isBgc = parcel.readInt() != 0,
                isDeposit = parcel.readInt() != 0,
                isDollar = parcel.readInt() != 0,
                isLateFee = parcel.readInt() != 0,
                isDiscountType = parcel.readInt() != 0,
                limit = parcel.readInt()
            )
        }
        override fun newArray(size: Int): Array<CouponInfo?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CouponInfo> = CouponInfoCreator()
    }
}
