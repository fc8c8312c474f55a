/*
 * Sends one analytics event for each terms-of-service or privacy-policy step through the tracker
 * held by RegistrationAnalytics. Each method makes a single track call with a fixed category,
 * action and label, and only tosAccepted adds caller data.
 */
package app.registration

class RegistrationTosTracker(
    private val analytics: RegistrationAnalytics
) : RegistrationTracker {
    override fun viewPrivacyPolicy() {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "View Privacy Policy",
            params = mapOf("flow" to "Registration")
        )
    }

    override fun acceptTos() {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "TOS Accept",
            params = mapOf("flow" to "Registration")
        )
    }

    override fun viewTos() {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "View TOS",
            params = mapOf("flow" to "Registration")
        )
    }

    /**
     * Reported as a failed request under the Onboarding flow, while the three click events above
     * use the Registration flow.
     */
    override fun tosFailed() {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Request Failed",
            label = "TOS Failed",
            params = mapOf("flow" to "Onboarding")
        )
    }

    /**
     * The caller's version goes into the params unchanged; this is the only event here with a
     * screen name and the Mobile Conversion action.
     */
    override fun tosAccepted(version: String) {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "TOS Accepted",
            params = mapOf("flow" to "Onboarding", "version" to version),
            screenName = "User Accepted TOS",
        )
    }

    override fun tosUpdated() {
        analytics.tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "TOS Update",
            params = mapOf("flow" to "Onboarding")
        )
    }
}
