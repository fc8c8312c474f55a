/*
 * Reports each onboarding location-prompt callback to analytics as one fixed HcTracker event
 * tagged with flow Onboarding; for example, onDismiss sends User Interaction, Button Clicked,
 * Allow Location.
 */
package app.listeners5

import auth.analytics.TrackerHolder
import com.welvolin.analytics.core.HcTracker

/**
 * Every callback casts tracker.tracker to HcTracker, so any other tracker type throws
 * ClassCastException on the first call.
 */
class LocationOnboardingTracker(val tracker: TrackerHolder) : ActionCallbacks {
    override fun onCancel() {
        (tracker.tracker as HcTracker).track("Non Fatal Error", "Request Failed", "User Location", mapOf("flow" to "Onboarding"))
    }

    override fun onConfirm() {
        (tracker.tracker as HcTracker).track("User Interaction", "Permission Denied", "Location", mapOf("flow" to "Onboarding"))
    }

    override fun onDismiss() {
        (tracker.tracker as HcTracker).track("User Interaction", "Button Clicked", "Allow Location", mapOf("flow" to "Onboarding"))
    }

    override fun onError() {
        (tracker.tracker as HcTracker).track("User Interaction", "Permission Accept", "Location", mapOf("flow" to "Onboarding"))
    }

    override fun onSuccess() {
        (tracker.tracker as HcTracker).track("User Interaction", "Button Clicked", "Skip Location", mapOf("flow" to "Onboarding"))
    }
}
