package app.concurrent

import android.app.Activity
import app.analytics5.Analytics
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

    // The help-centre screens' tracking calls that R8 merged into this object.

    /** The help-centre home has chosen what to show (categories, error or offline). */
    @JvmStatic
    fun saveLoadEvent() = Analytics.logEvent("KNOWLEDGE_UI_RESPONSE_LAUNCHED")

    /** A category header of the help-centre home was collapsed. */
    @JvmStatic
    fun saveCategoryState(label: String?, name: String?) = Analytics.logEvent(
        "KNOWLEDGE_UI_RESPONSE_COLLAPSED_CATEGORY_HEADER",
        "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", name
    )

    /** A category detail screen has chosen what to show. */
    @JvmStatic
    fun update(label: String?, name: String?) = Analytics.logEvent(
        "KNOWLEDGE_UI_RESPONSE_LOADED_CATEGORY_DETAIL_VIEW",
        "KNOWLEDGE_UI_DATA_CATEGORY_LABEL", label, "KNOWLEDGE_UI_DATA_CATEGORY_NAME", name
    )
}
