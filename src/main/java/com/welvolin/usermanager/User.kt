package com.welvolin.usermanager

import android.os.Parcel
import android.os.Parcelable
import app.driver.DriverVerificationStatus
import com.google.gson.Gson
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * The signed-in driver's account, as the session keeps it (Gson JSON in preferences) and the
 * profile screens show and update it. Every field may be missing on an account not yet complete.
 * It travels between sign-up screens in fragment arguments as its JSON form.
 */
data class User(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("driverId") val driverId: String? = null,
    @Expose @SerializedName("firstName") val firstName: String? = null,
    @Expose @SerializedName("lastName") val lastName: String? = null,
    @Expose @SerializedName("email") val email: String? = null,
    @Expose @SerializedName("phone") val phone: String? = null,
    @Expose @SerializedName("zip") val zip: String? = null,
    @Expose @SerializedName("city") val city: String? = null,
    @Expose @SerializedName("state") val state: String? = null,
    @Expose @SerializedName("aboutMe") val aboutMe: String? = null,
    @Expose @SerializedName("avatar") val avatar: String? = null,
    @Expose @SerializedName("dateOfBirth") val dateOfBirth: String? = null,
    @Expose @SerializedName("age") val age: Int? = null,
    @Expose @SerializedName("createdAt") val createdAt: Date? = null,
    @Expose @SerializedName("bgcVerification") val bgcVerification: DriverVerificationStatus? = null,
    @Expose @SerializedName("driverLicense") val isDriverLicense: Boolean? = null,
    @Expose @SerializedName("profileImage") val isProfileImage: Boolean? = null,
    @Expose @SerializedName("proofOfResidency") val isProofOfResidency: Boolean? = null,
    @Expose @SerializedName("drivingHistory") val isAldeNex: Boolean? = null,
    @Expose @SerializedName("eliteDriver") val isEliteDriver: Boolean? = null,
    @Expose @SerializedName("requiresTos") val requiresTos: Boolean? = null,
    @Expose @SerializedName("impactClickId") val impactClickId: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(Gson().toJson(this))
    }

    companion object CREATOR : Parcelable.Creator<User> {
        override fun createFromParcel(source: Parcel): User =
            Gson().fromJson(source.readString(), User::class.java)

        override fun newArray(size: Int): Array<User?> = arrayOfNulls(size)
    }
}
