// Stand-in (part P6): the lifecycle analytics holder that app.lifecycle.tracking.LifecycleTracker
// reports through (not in the tree): the structured-event tracker of the analytics fan-out.
package app.lifecycle.tracking

import com.welvolin.analytics.core.SnowplowTracker

class LifecycleAnalytics(val tracker: SnowplowTracker)
