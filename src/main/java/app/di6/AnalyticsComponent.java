/*
 * Turns a TrackerComponent into a lazily built, cached Analytics provider. The constructor does
 * all the wiring at once: TrackerProvider reads the tracker from the component, and
 * analyticsProvider wraps a SwitchingProvider over it in DoubleCheck, so the Analytics is created
 * on first get and then reused.
 */
package app.di6;

import analytics.upload.Analytics;

import javax.inject.Provider;
import dagger.internal.DoubleCheck;

import java.util.Objects;

public final class AnalyticsComponent {
    public TrackerProvider trackerProvider;

    public Provider<Analytics> analyticsProvider;

    public AnalyticsComponent(TrackerComponent tracker) {
        initialize(tracker);
    }

    private void initialize(final TrackerComponent tracker) {
        this.trackerProvider = new TrackerProvider(tracker);
        this.analyticsProvider = DoubleCheck.provider(new SwitchingProvider(trackerProvider, 0));
    }

    public static final class TrackerProvider implements Provider {
        public final TrackerComponent tracker;

        public TrackerProvider(TrackerComponent tracker) {
            this.tracker = tracker;
        }

        @Override
        public final Object get() {
            // A null tracker from the component becomes a NullPointerException with this message.
            return Objects.requireNonNull(tracker.getTracker(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
