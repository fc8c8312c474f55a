package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The latest motion-sensor readings sent with a location sample; each stays null until read. */
@Keep
data class MotionData(
    @SerializedName("acceleration") val acceleration: Axis? = null,
    @SerializedName("magnetic_field") val magneticField: Axis? = null,
    @SerializedName("magnetic_field_accuracy") val magneticFieldAccuracy: Int? = null,
    @SerializedName("gravity") val gravity: Axis? = null,
    @SerializedName("rotation_vector") val rotationVector: Axis? = null,
    @SerializedName("attitude") val attitudeData: AttitudeData? = null
)
