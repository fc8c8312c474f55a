package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** A 3x3 rotation matrix, row by row, as SensorManager.getRotationMatrix fills it. */
@Keep
data class Matrix33(
    @SerializedName("m11") val m11: Float,
    @SerializedName("m12") val m12: Float,
    @SerializedName("m13") val m13: Float,
    @SerializedName("m21") val m21: Float,
    @SerializedName("m22") val m22: Float,
    @SerializedName("m23") val m23: Float,
    @SerializedName("m31") val m31: Float,
    @SerializedName("m32") val m32: Float,
    @SerializedName("m33") val m33: Float
)
