package location.telematics

import com.lanletor.location.analytics.KafkaTrackerObject
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Sends one KafkaTrackerObject per call; the reply stays an untyped ResponseBody.
 */
interface TelematicsApi {
    @POST("/webhook/telematics/geolocation")
    fun postGeolocation(@Body data: KafkaTrackerObject): Single<ResponseBody>
}
