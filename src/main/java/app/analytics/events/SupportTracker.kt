/*
 * Sends support, profile and notification-settings events through HcTracker, one track call per
 * method, and also clears a session parameter in Adjust. The flow differs by method: "Support" for
 * help, chat, about-me and phone actions, "Notifications" for the switch toggles, and "BGC" for
 * starting the profile. Only the support chat and general help events pass a screenName.
 */
package app.analytics.events

import com.adjust.sdk.Adjust
import com.welvolin.analytics.core.HcTracker

class SupportTracker(private val tracker: HcTracker) : Analytics {
    /**
     * The flag is reported as "ada_enabled", and source is fixed to "Profile", so every call
     * records the Profile entry point whatever screen invoked it.
     */
    override fun trackSupportChatOpened(enabled: Boolean) {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Support Chat",
            params = mapOf(
                "flow" to "Support",
                "ada_enabled" to enabled,
                "source" to "Profile",
            ),
            screenName = "Opened Support Chat",
        )
    }

    override fun trackProfileStarted() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Start Profile",
            params = mapOf("flow" to "BGC"),
        )
    }

    /**
     * Each toggle direction has its own label under action "Switch Toggled" instead of one label
     * with an on/off parameter, so on and off counts come from separate labels.
     */
    override fun trackAllNotificationsOn() {
        tracker.track(
            category = "User Interaction",
            action = "Switch Toggled",
            label = "All Notifications On",
            params = mapOf("flow" to "Notifications"),
        )
    }

    /**
     * This shares the label "Update About Me" with trackAboutMeClicked. The two differ only by
     * action: Form Submitted here, Button Clicked there.
     */
    override fun trackAboutMeSubmitted() {
        tracker.track(
            category = "User Interaction",
            action = "Form Submitted",
            label = "Update About Me",
            params = mapOf("flow" to "Support"),
        )
    }

    override fun trackChatNotificationsOn() {
        tracker.track(
            category = "User Interaction",
            action = "Switch Toggled",
            label = "Chat Notifications On",
            params = mapOf("flow" to "Notifications"),
        )
    }

    override fun trackChatNotificationsOff() {
        tracker.track(
            category = "User Interaction",
            action = "Switch Toggled",
            label = "Chat Notifications Off",
            params = mapOf("flow" to "Notifications"),
        )
    }

    override fun trackGeneralHelpOpened() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Open General Help",
            params = mapOf("flow" to "Support"),
            screenName = "User Opened General Help",
        )
    }

    override fun trackAllNotificationsOff() {
        tracker.track(
            category = "User Interaction",
            action = "Switch Toggled",
            label = "All Notifications Off",
            params = mapOf("flow" to "Notifications"),
        )
    }

    override fun trackAboutMeClicked() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Update About Me",
            params = mapOf("flow" to "Support"),
        )
    }

    override fun trackPhoneUpdateClicked() {
        tracker.track(
            category = "User Interaction",
            action = "Button Clicked",
            label = "Update Phone",
            params = mapOf("flow" to "Support"),
        )
    }

    /**
     * This skips HcTracker and acts on Adjust directly. Removing the "user_id" session callback
     * parameter stops Adjust from attaching it to later events and sessions until it is set again.
     */
    override fun clearUserId() {
        Adjust.removeSessionCallbackParameter("user_id")
    }
}
