package app.registration

import com.welvolin.analytics.core.HcTracker

/** Holds the app tracker that the registration's terms-of-service events are sent through. */
class RegistrationAnalytics(val tracker: HcTracker)
