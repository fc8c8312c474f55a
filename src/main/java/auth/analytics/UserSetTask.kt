/*
 * A thread that sends one "User Set" event joining the user ID, the Adjust ID and the device
 * advertising ID.
 */
package auth.analytics

import app.flexbox.AppUtils
import com.adjust.sdk.Adjust
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class UserSetTask(
    private val holder: TrackerHolder,
    private val userId: String
) : Thread() {

    override fun run() {
        try {
            val context = AppUtils.currentApplication()!!
            // "00" stays as the value when the info or its id is null.
            var gpsAdid = "00"
            val adver = AdvertisingIdClient.getAdvertisingIdInfo(context.applicationContext)
            if (adver != null) {
                gpsAdid = adver.id ?: "00"
            }

            holder.tracker.track(
                "Device Networking",
                "Lifecycle", "User Set",
                params = mapOf(
                    "flow" to "Auth", "adjust_id" to Adjust.getAdid(),
                    "gps_adid" to gpsAdid, "user_id" to userId
                )
            )
        } catch (e: Exception) {
            // Any failure, including a null application hitting the !! above, is printed, and then
            // no event is sent.
            e.printStackTrace()
        }
    }
}
