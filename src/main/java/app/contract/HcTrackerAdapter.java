package app.contract;

import com.welvolin.analytics.core.HcTracker;

/** Hands the app's HcTracker to the screens that track through this adapter. */
public final class HcTrackerAdapter {
    public final HcTracker tracker;

    public HcTrackerAdapter(HcTracker tracker) {
        this.tracker = tracker;
    }
}
