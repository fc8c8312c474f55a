package location.telematics

import android.util.Log
import com.lanletor.location.analytics.KafkaTrackerObject
import io.reactivex.schedulers.Schedulers

/** Posts each telematics record to the telematics service in the background; a failed post is logged and dropped. */
class TelematicsSender(private val api: TelematicsApi) {
    fun send(data: KafkaTrackerObject) {
        api.postGeolocation(data)
            .subscribeOn(Schedulers.io())
            .subscribe({ }, { Log.e("Telematics", "Sending the location failed", it) })
    }
}
