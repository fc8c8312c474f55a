package app.chat2

import com.welvolin.analytics.core.HcTracker

class SupportChatTracker(private val analytics: HcTracker) : ToggleCallback {

    /**
     * Only ada_enabled varies. Flow, source and screen name are fixed, so every event reads as
     * opened from Inbox.
     */
    override fun onToggle(adaEnabled: Boolean) {
        analytics.track(
            "User Interaction",
            action = "Button Clicked",
            label = "Support Chat",
            params = mapOf(
                "flow" to "Support",
                "ada_enabled" to adaEnabled,
                "source" to "Inbox"
            ),
            screenName = "Opened Support Chat"
        )
    }
}
