package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

/** One telematics record: whose device, the location fix, the motion readings and the device state. */
@Keep
data class KafkaTrackerObject(
    @SerializedName("user_id") val userId: String?,
    @SerializedName("sensor_data") val sensorData: SensorData,
    @SerializedName("motion_data") val motionData: MotionData,
    @SerializedName("device_data") val deviceData: DeviceData
)
