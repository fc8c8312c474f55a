package location.pulse

import android.annotation.SuppressLint
import android.content.Context
import android.hardware.Sensor.TYPE_ACCELEROMETER
import android.hardware.Sensor.TYPE_GRAVITY
import android.hardware.Sensor.TYPE_MAGNETIC_FIELD
import android.hardware.Sensor.TYPE_ROTATION_VECTOR
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.BatteryManager
import android.os.Looper
import android.util.Log
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.lanletor.location.analytics.AttitudeData
import com.lanletor.location.analytics.Matrix33
import com.lanletor.location.analytics.MotionData
import location.telematics.LocationSampleListener
import location.sampling.toVector

/**
 * Samples the location every 45 - 60 seconds together with motion sensor data
 * and the battery level.
 */
class LocationPulseTracker {
    var motionData = MotionData()
    var attitudeData = AttitudeData()
    private lateinit var fusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var locationCallback: LocationCallback
    private val sensorListeners = mutableListOf<SensorEventListener>()

    fun start(context: Context, listener: LocationSampleListener) {
        val batteryManager =
            context.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager
        val sensorManager =
            context.applicationContext.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        sensorListeners.forEach { sensorManager.unregisterListener(it) }
        sensorListeners.clear()
        if (::locationCallback.isInitialized) fusedLocationClient.removeLocationUpdates(locationCallback)
        val locationCache =
            context.applicationContext.getSharedPreferences("location_history", Context.MODE_PRIVATE)

        fusedLocationClient = FusedLocationProviderClient(context)
        // Updates aim for every 60 s but may arrive as often as every 45 s, matching the class
        // summary.
        locationRequest = LocationRequest.create().apply {
            interval = 60 * 1000
            fastestInterval = 45 * 1000
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        }
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                locationResult ?: return
                // Attitude is recomputed only once both an accelerometer and a magnetic field
                // reading exist; until then the last attitudeData is reused.
                motionData.acceleration?.let { acceleration ->
                    motionData.magneticField?.let { magneticField ->
                        val rotation = FloatArray(9)// r[9]
                        val a = acceleration.toVector() // gravity[3]
                        val m = magneticField.toVector() // geomagnetic[3]

                        // The accelerometer reading stands in for gravity here; the inclination
                        // matrix is not needed, so null is passed.
                        SensorManager.getRotationMatrix(rotation, null, a, m)

                        val orientation = FloatArray(3) // values[3]
                        // Fills azimuth, pitch and roll in radians, in that order.
                        SensorManager.getOrientation(rotation, orientation)
                        attitudeData = attitudeData.copy(
                            rotationMatrix = Matrix33(
                                rotation[0],
                                rotation[1],
                                rotation[2],
                                rotation[3],
                                rotation[4],
                                rotation[5],
                                rotation[6],
                                rotation[7],
                                rotation[8]
                            ),
                            azimuth = orientation[0],
                            pitch = orientation[1],
                            roll = orientation[2]
                        )
                    }
                }
                val locations = locationResult.locations
                for (location in locations) {
                    val data = motionData.copy(attitudeData = attitudeData)
                    // Capacity is a percentage, so 85 becomes 0.85; a missing BatteryManager
                    // reports 0.
                    val batteryLevel = if (batteryManager == null) {
                        0f
                    } else {
                        batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
                            .toFloat()
                    } / 100
                    listener.onLocationChanged(location, data, batteryLevel)
                    // Keys are the current time in milliseconds, so two locations stored in the
                    // same millisecond overwrite each other.
                    locationCache.edit()
                        .putString("${System.currentTimeMillis()}", "${location.latitude}:${location.longitude}")
                        .apply()
                }
            }
        }
        // getDefaultSensor returns null when a sensor type is absent on the device.
        sensorManager
            .run {
                listOf(
                    TYPE_GRAVITY,
                    TYPE_MAGNETIC_FIELD,
                    TYPE_ROTATION_VECTOR,
                    TYPE_ACCELEROMETER
                ).map {
                    getDefaultSensor(it)
                }
            }
            .forEach {
                // Each sensor gets its own listener, and all of them write back into this
                // tracker's motion and attitude fields.
                val listener = MotionSensorListener(this)
                // sampling period in microseconds
                sensorManager.registerListener(listener, it, 15000)
                sensorListeners.add(listener)
            }
    }

    /**
     * Requires start to have run first, or the lateinit fields throw; location permission is
     * assumed to be granted already.
     */
    @SuppressLint("MissingPermission")
    fun startLocationUpdates() {
        fusedLocationClient.requestLocationUpdates(
            locationRequest,
            locationCallback,
            Looper.getMainLooper()
        )
        Log.d("LocationPulse", "Started Location Updates")
    }

    /** Sets the pulse up for the context and listener (the onboarding's name for start(context, listener)). */
    fun attach(context: Context, listener: LocationSampleListener) = start(context, listener)

    /** Starts the location updates of a pulse set up by attach. */
    fun start() = startLocationUpdates()
}
