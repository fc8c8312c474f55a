package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One location fix as the telematics service takes it: position, altitude, speed, course and the UTC time. */
@Keep
data class SensorData(
    @SerializedName("lat") val lat: Double,
    @SerializedName("lng") val lng: Double,
    @SerializedName("alt") val alt: Double,
    @SerializedName("speed") val speed: Float,
    @SerializedName("course") val course: Float,
    @SerializedName("horizontal_accuracy") val horizontalAccuracy: Float,
    @SerializedName("utc_time") val utcTime: String
)
