package location.telematics

import android.location.Location
import com.lanletor.location.analytics.MotionData

/** Receives the location pulse's samples (with motion data and battery level) and its failures. */
interface LocationSampleListener {
    fun onLocationChanged(location: Location, motionData: MotionData, accuracy: Float)

    fun onRequestFailed()
}
