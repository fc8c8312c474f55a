/*
 * Declares a Retrofit POST, via the o_2 alias, whose body is a KafkaTrackerObject and whose raw
 * response arrives as a Single.
 */
package location.telematics

import com.lanletor.location.analytics.KafkaTrackerObject
import io.reactivex.Single
import okhttp3.ResponseBody
import retrofit2.http.Body
import retrofit2.http.POST as o_2

interface TelematicsApi {
    @o_2("/webhook/telematics/geolocation")
    fun postGeolocation(@Body data: KafkaTrackerObject): Single<ResponseBody>
}
