// Stand-in for the chat SDK's (not served) app-state handler: counts the app's started
// activities and tells its listeners when the app comes to the foreground or goes to the
// background.
package app.network

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.context2.AppState
import app.subscription.SubscriberRegistry
import java.util.concurrent.atomic.AtomicReference

class ApplicationStateHandler : Application.ActivityLifecycleCallbacks {
    @JvmField val listeners = SubscriberRegistry<ApplicationStateListener>(false)
    @JvmField val currentState = AtomicReference(AppState.BACKGROUND)
    /** Set once the callbacks are registered with the application. */
    @JvmField @Volatile var registered = false
    private var started = 0

    override fun onActivityStarted(activity: Activity) {
        registered = true
        if (started++ == 0 && currentState.getAndSet(AppState.FOREGROUND) != AppState.FOREGROUND) {
            listeners.forEachSubscriber { it.onEnterForeground() }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started > 0 && --started == 0 && currentState.getAndSet(AppState.BACKGROUND) != AppState.BACKGROUND) {
            listeners.forEachSubscriber { it.onEnterBackground() }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        registered = true
    }
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
