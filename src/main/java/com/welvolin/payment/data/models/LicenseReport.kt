/*
 * Immutable pairing of a license number string with a java.util.Date of birth.
 */
package com.welvolin.payment.data.models

import androidx.annotation.Keep
import java.util.Date

@Keep
data class LicenseReport(
    val licenseNumber: String,
    val dateOfBirth: Date
)
