package location.telematics

import android.location.Location
import com.lanletor.location.analytics.SensorData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** Turns a location fix into the telematics record's sensor data, its time in UTC. */
object SensorDataMapper {
    fun map(location: Location): SensorData {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        return SensorData(
            location.latitude, location.longitude, location.altitude, location.speed, location.bearing,
            location.accuracy, format.format(Date(location.time))
        )
    }
}
