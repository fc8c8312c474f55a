/*
 * Each get() builds a new OwnerProfileTracker around the app's HcTracker, reading the tracker from
 * trackerProvider at that moment.
 */
package app.injection;

import app.ownerprofile.AnalyticsTracker;
import app.ownerprofile.OwnerProfileTracker;

import com.welvolin.analytics.core.HcTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * Screen-scoped binding over the app's tracker: kind 3 is the owner profile screen's analytics.
 */
public final class TrackerDependentFactory implements Factory<AnalyticsTracker> {
    public final Provider trackerProvider;
    public final int kind;

    public TrackerDependentFactory(Provider trackerProvider, int kind) {
        this.trackerProvider = trackerProvider;
        this.kind = kind;
    }

    @Override
    public AnalyticsTracker get() {
        // The raw provider's value is cast to HcTracker, so a provider of another type fails here
        // with a ClassCastException. A null tracker throws from checkNotNullParameter.
        HcTracker tracker = (HcTracker) trackerProvider.get();
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        return new OwnerProfileTracker(tracker);
    }
}
