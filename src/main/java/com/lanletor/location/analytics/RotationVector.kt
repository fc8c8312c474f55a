package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/**
 * The annotation and the serialized names on each field keep this class readable after code
 * shrinking, so renaming the properties does not change the stored keys.
 */
@Keep
data class RotationVector(
    @SerializedName("w") val w: Float,
    @SerializedName("x") val x: Float,
    @SerializedName("y") val y: Float,
    @SerializedName("z") val z: Float
)
