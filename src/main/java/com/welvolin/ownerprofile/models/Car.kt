/*
 * Immutable car record whose fields are all nullable and default to null, so records with missing
 * data can still be built.
 */
package com.welvolin.ownerprofile.models

import androidx.annotation.Keep

@Keep
data class Car(
    val dailyPriceInCents: Int? = null,
    val primaryImageUrl: String? = null,
    val id: String? = null,
    val make: String? = null,
    val year: String? = null
)
