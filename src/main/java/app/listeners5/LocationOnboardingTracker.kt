package app.listeners5

import ads2.TrackerHolder
import com.welvolin.analytics.core.HcTracker
import com.welvolin.graphql.api.type.WhereInputUtils

/**
 * Each callback sends one event tagged flow "Onboarding". The category, action and label for each
 * callback are fixed by the strings below, so read those rather than the callback name.
 */
class LocationOnboardingTracker(val tracker: TrackerHolder) : ActionCallbacks {
    override fun onCancel() {
        (tracker.tracker as HcTracker).track("Non Fatal Error", "Request Failed", "User Location", WhereInputUtils.pairToMap("flow", "Onboarding"))
    }

    override fun onConfirm() {
        (tracker.tracker as HcTracker).track("User Interaction", "Permission Denied", "Location", WhereInputUtils.pairToMap("flow", "Onboarding"))
    }

    override fun onDismiss() {
        (tracker.tracker as HcTracker).track("User Interaction", "Button Clicked", "Allow Location", WhereInputUtils.pairToMap("flow", "Onboarding"))
    }

    override fun onError() {
        (tracker.tracker as HcTracker).track("User Interaction", "Permission Accept", "Location", WhereInputUtils.pairToMap("flow", "Onboarding"))
    }

    override fun onSuccess() {
        (tracker.tracker as HcTracker).track("User Interaction", "Button Clicked", "Skip Location", WhereInputUtils.pairToMap("flow", "Onboarding"))
    }
}
