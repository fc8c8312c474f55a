/*
 * Records payment-flow user interactions. Each override sends one event to the HcTracker found in
 * holder.a, using the shared category, a fixed action and label, and a property map that always
 * carries flow = Payments. No state is kept between calls, so the methods can run in any order.
 * Each call casts holder.a again, so whatever holder.a holds at that moment receives the event.
 */
package app.analytics

import androidx.lifecycle.d0_2
import com.welvolin.analytics.core.HcTracker

/**
 * holder.a must be an HcTracker whenever a method runs; otherwise the cast throws
 * ClassCastException.
 */
class PaymentAnalytics(private val holder: d0_2) : AnalyticsTracker {
    override fun trackScreen(sourceId: String?) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Form Submitted", "Default Payment", mapOf<String, Any?>("flow" to "Payments", "source_id" to sourceId))
    }

    /**
     * error and state may be null; they are sent as null map values, not dropped.
     */
    override fun trackEvent(error: String?, state: String?) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Request Failed", "Payment Error", mapOf<String, Any?>("flow" to "Payments", "error" to error, "state" to state), screenName = "Payment Error")
    }

    /**
     * Sends the Cancel Add Payment button click, with only the flow property.
     */
    override fun clearUser() {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Button Clicked", "Cancel Add Payment", mapOf<String, Any?>("flow" to "Payments"))
    }

    override fun resetTracking() {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Button Clicked", "Add Payment", mapOf<String, Any?>("flow" to "Payments"))
    }

    override fun setUserId(sourceId: String) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Mobile Conversion", "Default Payment", mapOf<String, Any?>("flow" to "Payments", "source_id" to sourceId), screenName = "Set Default Payment")
    }

    override fun setUserProperty(paymentString: String, isDefault: Boolean) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Alert Shown", "Payment Restricted", mapOf<String, Any?>("flow" to "Payments", "payment" to paymentString, "isDefault" to isDefault), screenName = "Payment Restricted")
    }

    override fun trackError(sourceId: String) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Mobile Conversion", "Deleted Payment", mapOf<String, Any?>("flow" to "Payments", "source_id" to sourceId), screenName = "Deleted Payment")
    }

    override fun trackFailure(sourceId: String?) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Form Submitted", "Delete Payment", mapOf<String, Any?>("flow" to "Payments", "source_id" to sourceId))
    }

    /**
     * Passes exactly the same arguments to track as resetTracking.
     */
    override fun flush() {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Button Clicked", "Add Payment", mapOf<String, Any?>("flow" to "Payments"))
    }

    override fun setUserEmail(sourceId: String) {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Mobile Conversion", "Saved Payment", mapOf<String, Any?>("flow" to "Payments", "source_id" to sourceId))
    }

    override fun onSessionStart() {
        (holder.a as HcTracker).track(EVENT_CATEGORY, "Button Clicked", "Update Payment", mapOf<String, Any?>("flow" to "Payments"))
    }

    companion object {
        /**
         * First argument of every track call in this class.
         */
        private const val EVENT_CATEGORY = "User Interaction"
    }
}
