/*
 * Holds a rotation as four floats that Gson reads and writes under keys w, x, y and z.
 */
package com.lanletor.location.analytics

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName as c_2

@Keep
data class RotationVector(
    @c_2("w") val w: Float,
    @c_2("x") val x: Float,
    @c_2("y") val y: Float,
    @c_2("z") val z: Float
)
