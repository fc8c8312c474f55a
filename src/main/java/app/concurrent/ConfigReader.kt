package app.concurrent

import android.app.Activity
import org.json.JSONException
import org.json.JSONObject

/** Reads the capture workflow's settings. */
object ConfigReader {
    /**
     * The job settings the capture activity was started with: the JSON string of its
     * "misnap.lanlazo.com.JobSettings" extra. Missing or unreadable settings give an empty object,
     * so every setting takes its default.
     */
    @JvmStatic
    fun getJobSettings(activity: Activity): JSONObject {
        val json = activity.intent?.getStringExtra("misnap.lanlazo.com.JobSettings") ?: return JSONObject()
        return try {
            JSONObject(json)
        } catch (e: JSONException) {
            JSONObject()
        }
    }
}
