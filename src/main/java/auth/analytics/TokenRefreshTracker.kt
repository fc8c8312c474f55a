package auth.analytics

import com.welvolin.analytics.core.HcTracker
import ub.OrListWriter

/**
 * The writer's value is cast to HcTracker at each call, so a value of any other type throws
 * ClassCastException here.
 */
class TokenRefreshTracker(private val tracker: OrListWriter) : TokenRefreshCallback {
    override fun trackTokenRefresh() {
        (tracker.value as HcTracker).track(
            "Authentication",
            "Token Refresh",
            "hc-android",
            emptyMap()
        )
    }
}
