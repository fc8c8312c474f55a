package eligibility

/** The eligibility screen's analytics, built on its tracker (app.di14.RetrofitFactory, kind 1). */
class EligibilityAnalytics(val eligibilityTracker: EligibilityTracker)
