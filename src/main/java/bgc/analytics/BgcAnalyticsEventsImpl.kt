package bgc.analytics

import app.analytics2.SuccessEvent
import org.json.JSONObject

/**
 * Every event carries category "User Interaction" and flow "BGC". Both failure methods go through
 * helper.trackRequestFailed, so they share one event shape.
 */
class BgcAnalyticsEventsImpl(private val helper: BgcTrackingHelper) : AppSettings {

    /**
     * The params match trackFrontLicenseCaptured, and only eventName and source tell a back
     * capture from a front one. A null json still yields results, with each field "Default".
     */
    override fun trackBarcodeCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>) {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Barcode Captured",
            identifier = "Back License",
            metadata = mapOf(
                "flow" to "BGC",
                "results" to helper.buildResultsJson(json, warnings),
                "manual" to manualCapture,
                "timeout" to timeoutMS
            )
        )
    }

    /**
     * This is one of two events here that carry a SuccessEvent; the other is trackBgcSubmitted.
     */
    override fun trackMitekSubmitted(verificationStatus: String) {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Mobile Conversion",
            identifier = "Mitek Submitted",
            metadata = mapOf("flow" to "BGC"),
            event = SuccessEvent.MITEK_SUCCESS
        )
    }

    override fun trackAddressContinue() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Button Clicked",
            identifier = "Address Continue",
            metadata = mapOf("flow" to "BGC")
        )
    }

    override fun trackFrontLicenseCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>) {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Image Captured",
            identifier = "Front License",
            metadata = mapOf(
                "flow" to "BGC",
                "results" to helper.buildResultsJson(json, warnings),
                "manual" to manualCapture,
                "timeout" to timeoutMS
            )
        )
    }

    override fun trackBgcSubmitted() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Button Clicked",
            identifier = "BGC Submitted",
            metadata = mapOf("flow" to "BGC"),
            event = SuccessEvent.BGC_SUCCESS
        )
    }

    override fun trackMitekSubmissionRequested() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Form Submitted",
            identifier = "Request Mitek Submission",
            metadata = mapOf("flow" to "BGC")
        )
    }

    override fun trackBgcInfoMissing() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Missing Info",
            identifier = "BGC Info Missing",
            metadata = mapOf("flow" to "BGC")
        )
    }

    override fun trackSsnContinue() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Button Clicked",
            identifier = "SSN Continue",
            metadata = mapOf("flow" to "BGC")
        )
    }

    override fun trackBgcSubmissionRequested() {
        helper.tracker.track(
            name = "User Interaction",
            propertyName = "Form Submitted",
            identifier = "Request BGC Submission",
            metadata = mapOf("flow" to "BGC")
        )
    }

    override fun trackMitekFailure(errorCode: String?, errorMessage: String?) {
        helper.trackRequestFailed(errorCode, errorMessage)
    }

    /**
     * Records exactly what trackMitekFailure records, including the "Mitek Submission" source, so
     * the two failures produce identical events.
     */
    override fun trackBgcFailure(errorCode: String?, errorMessage: String?) {
        helper.trackRequestFailed(errorCode, errorMessage)
    }
}
