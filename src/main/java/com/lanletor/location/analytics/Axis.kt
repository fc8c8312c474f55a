package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One three-axis sensor reading (acceleration, magnetic field, gravity, rotation vector). */
@Keep
data class Axis(
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
    @SerializedName("z") val z: Float
)
