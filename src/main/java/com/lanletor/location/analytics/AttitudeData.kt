package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The device's attitude: rotation matrix and angles (radians), and the rotation-vector quaternion. */
@Keep
data class AttitudeData(
    @SerializedName("rotation_matrix") val rotationMatrix: Matrix33? = null,
    @SerializedName("rotation_vector") val rotationVector: RotationVector? = null,
    @SerializedName("azimuth") val azimuth: Float? = null,
    @SerializedName("pitch") val pitch: Float? = null,
    @SerializedName("roll") val roll: Float? = null
)
