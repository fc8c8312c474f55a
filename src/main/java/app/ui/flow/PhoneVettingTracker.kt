/*
 * Turns each VerificationAnalytics callback into one tracker.track call with fixed category,
 * action and label strings. Every event carries flow set to PHONE_VETTING, driverVettingID from
 * the caller's alias, and origin from flow.from. The two failure callbacks also attach the
 * caller's error text under error.
 */
package app.ui.flow

import com.welvolin.analytics.core.HcTracker

class PhoneVettingTracker(private val tracker: HcTracker) : VerificationAnalytics {
    /**
     * Records a matched code; the view model sends it for any delivered submit result, including a
     * refused one.
     */
    override fun onVerificationStarted(vettingID: String, flow: VerificationFlow) {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Verification Code Matched",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "origin" to flow.from
            )
        )
    }

    /**
     * Logged as a failed code request. PhoneVerificationViewModel calls this from requestCode's
     * error handler and passes the throwable message, possibly empty, as trackingID.
     */
    override fun onVerificationSubmitted(
        vettingID: String,
        trackingID: String?,
        flow: VerificationFlow
    ) {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Verification Code Request",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "error" to trackingID,
                "origin" to flow.from
            )
        )
    }

    override fun onVerificationResent(vettingID: String, flow: VerificationFlow) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Requested Phone Code",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "origin" to flow.from
            )
        )
    }

    /**
     * Logged as a failed code match; the view model reaches it from submitCode's error handler
     * with the throwable message.
     */
    override fun onVerificationFailed(
        vettingID: String,
        trackingID: String?,
        flow: VerificationFlow
    ) {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Verification Code Match",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "error" to trackingID,
                "origin" to flow.from
            )
        )
    }

    /**
     * The view model sends this before submitCode's request starts.
     */
    override fun onVerificationCompleted(vettingID: String, flow: VerificationFlow) {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Requested Code Match",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "origin" to flow.from
            )
        )
    }

    /**
     * Shares its label with onVerificationResent but records a button click; requestCode sends it
     * before the request.
     */
    override fun onVerificationCancelled(vettingID: String, flow: VerificationFlow) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Requested Phone Code",
            params = mapOf(
                "flow" to PHONE_VETTING,
                "driverVettingID" to vettingID,
                "origin" to flow.from
            )
        )
    }

    companion object {
        const val PHONE_VETTING = "Phone Vetting"
    }
}
