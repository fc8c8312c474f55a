package location.pulse

import android.hardware.Sensor
import android.hardware.Sensor.TYPE_ACCELEROMETER
import android.hardware.Sensor.TYPE_GRAVITY
import android.hardware.Sensor.TYPE_MAGNETIC_FIELD
import android.hardware.Sensor.TYPE_ROTATION_VECTOR
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.lanletor.location.analytics.RotationVector
import location.sampling.toAxis

class MotionSensorListener(private val owner: LocationPulseTracker): SensorEventListener {
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        when (sensor?.type) {
            // Only the magnetometer's accuracy is kept; accuracy changes on other sensors are
            // ignored.
            TYPE_MAGNETIC_FIELD -> owner.motionData = owner.motionData.copy(magneticFieldAccuracy = accuracy)
            else -> {
                // no-op
            }
        }
    }

    /**
     * Each event replaces only its own field through copy, so the latest reading of every sensor
     * stays in motionData.
     */
    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            TYPE_ACCELEROMETER -> owner.motionData = owner.motionData.copy(acceleration = event.toAxis())
            TYPE_MAGNETIC_FIELD -> owner.motionData = owner.motionData.copy(magneticField = event.toAxis())
            TYPE_GRAVITY -> owner.motionData = owner.motionData.copy(gravity = event.toAxis())
            TYPE_ROTATION_VECTOR -> {
                owner.motionData = owner.motionData.copy(rotationVector = event.toAxis())
                val quaternion = FloatArray(4)
                // Quaternion comes out as w, x, y, z, and RotationVector receives it in that same
                // order.
                SensorManager.getQuaternionFromVector(quaternion, event.values)
                owner.attitudeData = owner.attitudeData.copy(
                    rotationVector = RotationVector(quaternion[0], quaternion[1], quaternion[2], quaternion[3])
                )
            }
            else -> {
                // No-op
            }
        }
    }
}
