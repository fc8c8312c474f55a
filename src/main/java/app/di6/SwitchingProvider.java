/*
 * Builds one of three objects on every get(), chosen by providerId: two tracker wrappers over an
 * HcTracker, or a SharedPrefsHcCache over an Application. Nothing is cached, so each get() returns
 * a new object.
 */
package app.di6;

import android.app.Application;

import com.welvolin.analytics.core.HcTracker;
import com.welvolin.utils.android.SharedPrefsHcCache;

import analytics.upload.DocumentUploadTracker;
import app.analytics.events.SupportTracker;
import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.jvm.internal.Intrinsics;

public final class SwitchingProvider implements Factory {
    public final Provider delegate;
    public final int providerId;

    public SwitchingProvider(Provider delegate, int providerId) {
        this.providerId = providerId;
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        int i = this.providerId;
        Provider provider = this.delegate;
        // The id selects which dependency is built from the delegate's value.
        switch (i) {
            case 0:
                HcTracker tracker = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
            case 1:
                HcTracker tracker2 = (HcTracker) provider.get();
                Intrinsics.checkNotNullParameter(tracker2, "tracker");
                return new SupportTracker(tracker2);
            // Every id other than 0 and 1 lands here, so the delegate must yield an Application;
            // for example, id 1 given an Application provider, or id 5 given a tracker provider,
            // fails with ClassCastException at the cast.
            default:
                Application application = (Application) provider.get();
                Intrinsics.checkNotNullParameter(application, "app");
                return new SharedPrefsHcCache(application);
        }
    }
}
