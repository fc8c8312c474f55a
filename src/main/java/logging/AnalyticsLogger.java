package logging;

import com.welvolin.analytics.core.HcTracker;

/**
 * The app tracker as the home screen's analytics receive it (app.auth.di.ManagerProvider, id 1).
 */
public final class AnalyticsLogger {
    public final HcTracker tracker;

    public AnalyticsLogger(HcTracker tracker) {
        this.tracker = tracker;
    }
}
