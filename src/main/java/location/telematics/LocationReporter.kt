/*
 * Reacts to location callbacks: each new fix is first logged as an analytics event through the
 * tracker and then sent on as a telematics payload, while a failed request only logs an event. The
 * reporter keeps no state of its own, and the user id is fetched from the provider on every fix.
 */
package location.telematics

import android.location.Location
import com.lanletor.location.analytics.DeviceData
import com.lanletor.location.analytics.KafkaTrackerObject
import com.lanletor.location.analytics.MotionData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.TimeZone

internal class LocationReporter(
    private val tracker: TrackerHolder,
    private val telematicsSender: TelematicsSender,
    private val userIdProvider: () -> String?
) : LocationSampleListener {

    /**
     * Logs a request-failed event tagged with the onboarding flow; nothing is sent to the
     * telematics sender.
     */
    override fun onRequestFailed() {
        tracker.hcTracker.track(
            "User Interaction",
            "Request Failed",
            "User Location",
            mapOf("flow" to "Onboarding")
        )
    }

    override fun onLocationChanged(location: Location, motionData: MotionData, accuracy: Float) {
        // A new formatter is built on every call; a location.time of 0 ms, for example, formats as
        // 1970-01-01T00:00:00.000Z.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        // The pattern ends in a literal 'Z', so the time has to be formatted in UTC
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")

        tracker.hcTracker.track(
            "Telematics",
            "Location Updated",
            "Significant Location",
            mapOf(
                "lat" to location.latitude,
                "lng" to location.longitude,
                "alt" to location.altitude,
                "speed" to location.speed,
                "course" to location.bearing,
                "utc_time" to dateFormat.format(Date(location.time))
            )
        )

        // The user id may be null and is read at send time, after the analytics event above.
        telematicsSender.send(
            KafkaTrackerObject(
                userIdProvider.invoke(),
                SensorDataMapper.map(location),
                motionData,
                DeviceData(accuracy)
            )
        )
    }
}
