/*
 * Reports the steps of an account deletion request as analytics events through HcTracker, each
 * with "flow" = "Support" and an explicit screenName. onBack sends the label "Account Deletion
 * Request" as a "Mobile Conversion". onSubmit sends the same label as a "Request Failed" event in
 * category "Device Networking". The two differ in screenName as well, with "Success" versus
 * "Failed".
 */
package app.analytics.events

import com.welvolin.analytics.core.HcTracker

class AccountDeletionTracker(private val tracker: HcTracker) : BelsaroNavigationListener {
    override fun onBack() {
        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Account Deletion Request",
            params = mapOf("flow" to "Support"),
            screenName = "Account Deletion Request Success",
        )
    }

    override fun onRetry() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Delete Account",
            params = mapOf("flow" to "Support"),
            screenName = "Select Delete Account",
        )
    }

    /**
     * Rejection is a plain button click whose label and screenName are both "Reject Account
     * Deletion".
     */
    override fun onDismiss() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Reject Account Deletion",
            params = mapOf("flow" to "Support"),
            screenName = "Reject Account Deletion",
        )
    }

    override fun onSubmit() {
        tracker.track(
            category = "Device Networking",
            action = "Request Failed",
            label = "Account Deletion Request",
            params = mapOf("flow" to "Support"),
            screenName = "Account Deletion Request Failed",
        )
    }

    /**
     * Confirming the deletion is the only "Form Submitted" event in this class.
     */
    override fun onSkip() {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Confirm Account Deletion",
            params = mapOf("flow" to "Support"),
            screenName = "Confirm Account Deletion",
        )
    }
}
