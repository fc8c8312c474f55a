package bgc.analytics

import org.json.JSONObject

/** The background check's analytics events (BgcAnalyticsEventsImpl sends them through the app tracker). */
interface AppSettings {
    fun trackBarcodeCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>)

    fun trackMitekSubmitted(verificationStatus: String)

    fun trackAddressContinue()

    fun trackFrontLicenseCaptured(json: JSONObject?, manualCapture: Boolean, timeoutMS: Int, warnings: List<String>)

    fun trackBgcSubmitted()

    fun trackMitekSubmissionRequested()

    fun trackBgcInfoMissing()

    fun trackSsnContinue()

    fun trackBgcSubmissionRequested()

    fun trackMitekFailure(errorCode: String?, errorMessage: String?)

    fun trackBgcFailure(errorCode: String?, errorMessage: String?)

    /** A refused license submission (the license check's failure event). */
    fun trackError(errorCode: String, errorMessage: String) = trackMitekFailure(errorCode, errorMessage)
}
