/*
 * Turns each step of the BGC flow into an analytics event sent through the helper's tracker. Every
 * event has category "User Interaction" and a "flow" of "BGC". The capture events add a results
 * summary built by the helper, and the submit events attach a success event. The two failure
 * callbacks both hand off to the helper's shared failure event.
 */
package bgc.analytics

import app.analytics2.SuccessEvent
import org.json.JSONObject

class BgcAnalyticsEventsImpl(private val helper: BgcTrackingHelper) : AppSettings {

    /**
     * The results string comes from buildResultsJson, so a null json gives "Default" values;
     * manualCapture and timeoutMS are sent unchanged.
     */
    override fun trackBarcodeCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>) {
        helper.tracker.track(
            category = "User Interaction",
            action = "Barcode Captured",
            label = "Back License",
            params = mapOf(
                "flow" to "BGC",
                "results" to helper.buildResultsJson(json, warnings),
                "manual" to manualCapture,
                "timeout" to timeoutMS
            )
        )
    }

    /**
     * Adds SuccessEvent.MITEK_SUCCESS to the event; verificationStatus does not appear in the
     * params that are sent.
     */
    override fun trackMitekSubmitted(verificationStatus: String) {
        helper.tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Mitek Submitted",
            params = mapOf("flow" to "BGC"),
            successEvent = SuccessEvent.MITEK_SUCCESS
        )
    }

    override fun trackAddressContinue() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Address Continue",
            params = mapOf("flow" to "BGC")
        )
    }

    /**
     * Sends the same parameter set as the barcode event, but with action "Image Captured" and
     * label "Front License".
     */
    override fun trackFrontLicenseCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>) {
        helper.tracker.track(
            category = "User Interaction",
            action = "Image Captured",
            label = "Front License",
            params = mapOf(
                "flow" to "BGC",
                "results" to helper.buildResultsJson(json, warnings),
                "manual" to manualCapture,
                "timeout" to timeoutMS
            )
        )
    }

    /**
     * Marks the conversion with SuccessEvent.BGC_SUCCESS, while the action is still recorded as a
     * button click.
     */
    override fun trackBgcSubmitted() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "BGC Submitted",
            params = mapOf("flow" to "BGC"),
            successEvent = SuccessEvent.BGC_SUCCESS
        )
    }

    override fun trackMitekSubmissionRequested() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Request Mitek Submission",
            params = mapOf("flow" to "BGC")
        )
    }

    override fun trackBgcInfoMissing() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Missing Info",
            label = "BGC Info Missing",
            params = mapOf("flow" to "BGC")
        )
    }

    override fun trackSsnContinue() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "SSN Continue",
            params = mapOf("flow" to "BGC")
        )
    }

    override fun trackBgcSubmissionRequested() {
        helper.tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Request BGC Submission",
            params = mapOf("flow" to "BGC")
        )
    }

    /**
     * Both failure callbacks share one helper event, so Mitek and BGC failures reach the tracker
     * with the same action and label.
     */
    override fun trackMitekFailure(errorCode: String?, errorMessage: String?) {
        helper.trackRequestFailed(errorCode, errorMessage)
    }

    override fun trackBgcFailure(errorCode: String?, errorMessage: String?) {
        helper.trackRequestFailed(errorCode, errorMessage)
    }
}
