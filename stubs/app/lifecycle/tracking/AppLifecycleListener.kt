// Stand-in (part P6): the app-lifecycle listener that app.lifecycle.tracking.LifecycleTracker
// implements (the analytics module that declared it is not in the tree): a lifecycle state
// change, and the start of a session.
package app.lifecycle.tracking

import androidx.lifecycle.Lifecycle

interface AppLifecycleListener {
    fun trackStateChange(event: Lifecycle.Event)

    fun trackSessionStarted()
}
