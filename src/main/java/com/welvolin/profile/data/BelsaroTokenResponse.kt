/*
 * Carries a nullable user id and Belsaro token and lets them pass through a Parcel as two strings.
 */
package com.welvolin.profile.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

/**
 * Keeps the class and its members from being removed or renamed by code shrinking.
 */
@Keep
data class BelsaroTokenResponse(var userId:String? = null, var belsaroToken:String? = null): Parcelable {
    /**
     * createFromParcel reads userId then belsaroToken, matching the write order in writeToParcel;
     * changing either order swaps the fields.
     */
    class BelsaroTokenResponseParcelCreator: Parcelable.Creator<BelsaroTokenResponse> {
        override fun createFromParcel(parcel: Parcel): BelsaroTokenResponse = BelsaroTokenResponse(parcel.readString(), parcel.readString())
        override fun newArray(size: Int): Array<BelsaroTokenResponse?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(userId)
        out.writeString(belsaroToken)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<BelsaroTokenResponse> = BelsaroTokenResponseParcelCreator()
    }
}
