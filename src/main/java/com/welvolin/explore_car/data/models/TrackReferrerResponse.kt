/*
 * Holds a mutable result code, success flag and message, defaulting to empty and false.
 */
package com.welvolin.explore_car.data.models

import androidx.annotation.Keep

@Keep
data class TrackReferrerResponse(
    var code: String = "",
    var success: Boolean = false,
    var message: String = ""
)
