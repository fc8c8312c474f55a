/*
 * Holds a latitude, longitude and address, each of which may be null.
 */
package com.welvolin.cynodor.data

import androidx.annotation.Keep

@Keep
data class AccidentLocation(
    val lat: Double?,
    val lng: Double?,
    val address: String?
)
