/*
 * Reports app lifecycle changes to the owner's tracker under "App Lifecycle" / "State Changed".
 * Each lifecycle event is mapped to a readable label, and session start is reported the same way.
 */
package app.lifecycle.tracking

import androidx.lifecycle.Lifecycle

class LifecycleTracker(val owner: LifecycleAnalytics) : AppLifecycleListener {
    override fun trackStateChange(event: Lifecycle.Event) {
        owner.tracker.track("App Lifecycle",
            "State Changed",
            when (event) {
                Lifecycle.Event.ON_START -> "Application Will Enter Foreground"
                Lifecycle.Event.ON_RESUME -> "Application Did Become Active"
                Lifecycle.Event.ON_PAUSE -> "Application Will Resign Active"
                Lifecycle.Event.ON_STOP -> "Application Did Enter Background"
                Lifecycle.Event.ON_DESTROY -> "Application Will Terminate"
                else -> ""
            },
            emptyMap()
        )
    }

    override fun trackSessionStarted() {
        owner.tracker.track("App Lifecycle",
            "State Changed", "Session Started", emptyMap())
    }
}
