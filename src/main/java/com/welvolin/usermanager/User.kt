package com.welvolin.usermanager

import android.os.Parcel
import android.os.Parcelable
import app.driver.DriverVerificationStatus
import com.google.gson.Gson
import java.util.Date

/**
 * The signed-in driver as the app keeps it (SessionStore stores it as JSON under "USER"); every
 * field is optional because the server sends what it has. It travels between sign-up screens in
 * fragment arguments as its JSON form.
 */
data class User(
    val id: String? = null,
    val driverId: String? = null,
    val email: String? = null,
    val phone: String? = null,
    val firstName: String? = null,
    val lastName: String? = null,
    val aboutMe: String? = null,
    val avatar: String? = null,
    val dateOfBirth: String? = null,
    val age: Int? = null,
    val city: String? = null,
    val state: String? = null,
    val zip: String? = null,
    val createdAt: Date? = null,
    val impactClickId: String? = null,
    val requiresTos: Boolean? = null,
    val bgcVerification: DriverVerificationStatus? = null,
    val isDriverLicense: Boolean? = null,
    val isProfileImage: Boolean? = null,
    val isProofOfResidency: Boolean? = null,
    val isAldeNex: Boolean? = null,
    val isEliteDriver: Boolean? = null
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
