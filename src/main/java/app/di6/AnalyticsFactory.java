/*
 * Builds an analytics object from an HcTracker, with the kind chosen by the fixed id: 0 yields a
 * DocumentUploadTracker, and any other id yields a DeeplinkTracker that wraps the tracker in an
 * HcTrackerAdapter. Each get builds a new instance. Caching is left to the caller, as
 * MainComponent does with DoubleCheck.
 */
package app.di6;

import analytics.upload.DocumentUploadTracker;
import kotlin.jvm.internal.Intrinsics;
import com.welvolin.analytics.core.HcTracker;
import javax.inject.Provider;
import io.DeeplinkTracker;
import dagger.internal.Factory;
import app.contract.HcTrackerAdapter;

public final class AnalyticsFactory implements Factory {
    public final int id;

    public final Provider trackerProvider;

    public AnalyticsFactory(Provider trackerProvider, int id) {
        this.id = id;
        this.trackerProvider = trackerProvider;
    }

    @Override
    public final Object get() {
        // 0 builds the analytics, any other id the deeplink tracker
        switch (this.id) {
            case 0: {
                HcTracker tracker = (HcTracker) trackerProvider.get();
                Intrinsics.checkNotNull(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
            }
            default: {
                HcTracker tracker = (HcTracker) trackerProvider.get();
                Intrinsics.checkNotNull(tracker, "hcTracker");
                return new DeeplinkTracker(new HcTrackerAdapter(tracker));
            }
        }
    }
}
