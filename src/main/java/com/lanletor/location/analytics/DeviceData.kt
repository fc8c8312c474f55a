package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** The device's state sent with a location sample: its battery level (0..1). */
@Keep
data class DeviceData(
    @SerializedName("battery_level") val batteryLevel: Float? = null
)
