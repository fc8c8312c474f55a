/*
 * Reports an owner-profile view as a button-click analytics event, tagged with the Request Booking
 * flow, the navigation origin and the owner id.
 */
package app.ownerprofile

import com.welvolin.analytics.core.HcTracker
import navigation.NavSource

class OwnerProfileTracker(
    private val tracker: HcTracker
) : AnalyticsTracker {

    override fun trackOwnerView(ownerId: String, origin: NavSource) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Owner Profile",
            params = mapOf(
                "flow" to "Request Booking",
                "origin" to origin.from,
                "owner_id" to ownerId
            ),
            screenName = "View Owner Profile",
        )
    }
}
