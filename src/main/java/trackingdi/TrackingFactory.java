package trackingdi;

import com.welvolin.analytics.core.HcTracker;

import java.util.Objects;

import dagger.internal.Factory;
import eligibility.EligibilityTracker;
import javax.inject.Provider;

/**
 * Builds a screen's tracker on the app tracker its provider gives; kind 1 (the eligibility screen,
 * app.di.flow.FlowComponent) is an EligibilityTracker, the only kind the tree asks for.
 */
public final class TrackingFactory implements Factory {
    public final Provider trackerProvider;
    public final int kind;

    public TrackingFactory(Provider trackerProvider, int kind) {
        this.trackerProvider = trackerProvider;
        this.kind = kind;
    }

    @Override
    public Object get() {
        if (kind != 1) {
            throw new IllegalStateException("No tracker of kind " + kind);
        }
        return new EligibilityTracker((HcTracker) Objects.requireNonNull(trackerProvider.get(), "tracker"));
    }
}
