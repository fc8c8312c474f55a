package trackingdi;

import com.welvolin.analytics.core.HcTracker;

import dagger.internal.Factory;

import eligibility.EligibilityTracker;

import javax.inject.Provider;

import kotlin.jvm.internal.Intrinsics;

/**
 * kind 1 (the only one the tree builds): the eligibility screen's tracker over the app tracker.
 */
public final class TrackingFactory implements Factory {
    public final Provider delegate;
    public final int kind;

    public TrackingFactory(Provider delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        HcTracker tracker = (HcTracker) delegate.get();
        Intrinsics.checkNotNullParameter(tracker, "tracker");
        return new EligibilityTracker(tracker);
    }
}
