/*
 * Owner profile details record in which only createdAt has no default, so every instance must be
 * given a creation date.
 */
package com.welvolin.ownerprofile.models

import androidx.annotation.Keep
import java.util.Date

@Keep
data class Information(
    val aboutMe: String? = null,
    val city: String? = null,
    val completedRentals: Int = 0,
    val createdAt: Date,
    val name: String? = null,
    val state: String? = null
)
