/*
 * Holds the tracker shared by the BGC analytics events and builds the failure event and the
 * capture results summary for them.
 */
package bgc.analytics

import com.welvolin.analytics.core.HcTracker
import org.json.JSONObject

class BgcTrackingHelper(val tracker: HcTracker) {

    fun trackRequestFailed(errorCode: String?, errorMessage: String?) {
        // Null error codes or messages are put into the params map as null values.
        tracker.track(
            category = "User Interaction",
            action = "Request Failed",
            label = "Mitek Submission",
            params = mapOf(
                "flow" to "BGC",
                "error_code" to errorCode,
                "error_message" to errorMessage
            )
        )
    }

    /**
     * getJSONObject throws a JSONException when a non-null json has no "Parameters" object; a null
     * json makes every field "Default". Missing keys also fall back to "Default". Warnings are
     * joined with ", ", so ["Glare", "Blur"] becomes "Glare, Blur" and an empty list becomes an
     * empty string.
     */
    fun buildResultsJson(json: JSONObject?, warnings: List<String>): String {
        val results = HashMap<String, String>()
        val parameters = json?.getJSONObject("Parameters")

        results["CameraCaptureMode"] = parameters?.optString("MiSnapCaptureMode", "Default") ?: "Default"
        results["CornerConfidence"] = parameters?.optString("MiSnapCornerConfidence", "Default") ?: "Default"
        results["MiSnapTrackGlare"] = parameters?.optString("MiSnapTrackGlare", "Default") ?: "Default"
        results["MiSnapResultCode"] = json?.optString("MiSnapResultCode", "Default") ?: "Default"
        results["CameraBrightness"] = parameters?.optString("MiSnapBrightness", "Default") ?: "Default"
        results["CameraDegreesAngle"] = parameters?.optString("MiSnapAngle", "Default") ?: "Default"
        results["CameraSharpness"] = parameters?.optString("MiSnapSharpness", "Default") ?: "Default"
        results["MiSnapMIBIData"] = json?.toString() ?: "Default"
        results["MiSnapResultWarnings"] = warnings.joinToString(", ")

        // The output is the map's toString form, such as "{CameraSharpness=Default, ...}", and
        // because it is a HashMap the key order is not fixed.
        return results.toString()
    }
}
