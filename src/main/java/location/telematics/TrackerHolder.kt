package location.telematics

import com.welvolin.analytics.core.HcTracker

/** The location reporter's tracker holder is the app's analytics holder of the auth flows. */
typealias TrackerHolder = auth.analytics.TrackerHolder

/** The holder's tracker under the name the location reporter reads. */
val TrackerHolder.hcTracker: HcTracker get() = tracker
