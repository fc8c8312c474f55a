package location.telematics

import com.lanletor.location.analytics.KafkaTrackerObject
import io.reactivex.Single
import okhttp3.ResponseBody
import xn0.a_2
import xn0.o_2

/**
 * Sends one KafkaTrackerObject per call; the reply stays an untyped ResponseBody.
 */
interface TelematicsApi {
    @o_2("/webhook/telematics/geolocation")
    fun postGeolocation(@a_2 data: KafkaTrackerObject): Single<ResponseBody>
}
