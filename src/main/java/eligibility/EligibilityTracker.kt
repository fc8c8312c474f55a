package eligibility

import com.welvolin.analytics.core.HcTracker

/** The app tracker that the eligibility screen's events are sent through. */
class EligibilityTracker(val tracker: HcTracker)
