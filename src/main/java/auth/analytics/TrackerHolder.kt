/*
 * Holds the HcTracker shared by the auth analytics classes and sends the short-code-enabled
 * conversion.
 */
package auth.analytics

import com.welvolin.analytics.core.HcTracker

class TrackerHolder(val tracker: HcTracker) {

    fun trackShortCodeEnabled(isFromEmail: Boolean = false) {
        // Defaults to the social source; only rememberMeChanged passes true to get the email
        // source.
        val source = if (isFromEmail) {
            "auth_email_register_email"
        } else {
            "social_registration_missing_info"
        }

        tracker.track(
            category = "User Interaction",
            action = "Mobile Conversion",
            label = "Short Code Enabled",
            params = mapOf("flow" to "Auth", "source" to source),
            followsExperience = true,
            screenName = "Enable Short Code"
        )

    }

}
