package location.sampling

import android.hardware.SensorEvent
import com.lanletor.location.analytics.Axis

/** The event's first three values (x, y, z). */
fun SensorEvent.toAxis(): Axis = Axis(values[0], values[1], values[2])

/** The reading as the float[3] SensorManager's matrix functions take. */
fun Axis.toVector(): FloatArray = floatArrayOf(x, y, z)
