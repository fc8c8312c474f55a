package com.welvolin.usermanager

import app.driver.DriverVerificationStatus
import java.util.Date

/**
 * The signed-in driver as the app keeps it (SessionStore stores it as JSON under "USER"); every
 * field is optional because the server sends what it has.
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
)
