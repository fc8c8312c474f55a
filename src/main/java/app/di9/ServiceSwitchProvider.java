/*
 * Builds one of four objects from a single provider, chosen by switchId. Case 0 gives a Geocoder
 * on the activity, 1 an Analytics, 2 a DocumentUploadTracker around an HcTracker, and any other id
 * a SharedPrefsLocationHistoryDataSource on the activity.
 */
package app.di9;

import android.app.Activity;
import android.location.Geocoder;

import analytics.upload.DocumentUploadTracker;

import androidx.fragment.app.FragmentActivity;

import app.locationhistory.SharedPrefsLocationHistoryDataSource;

import com.welvolin.analytics.core.HcTracker;

import app.analytics5.Analytics;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServiceSwitchProvider implements Factory {
    public final Provider delegate;
    public final int switchId;

    @Override
    public final Object get() {
        // ActivityComponent uses id 0 with its activity holder, so the value it caches is a
        // Geocoder.
        switch (this.switchId) {
            case 0: {
                FragmentActivity activity = (FragmentActivity) this.delegate.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new Geocoder(activity);
            }
            case 1: {
                Object evviTraTracker = this.delegate.get();
                Intrinsics.checkNotNullParameter(evviTraTracker, "evviTraTracker");
                // The explore events go out through Analytics' event listeners.
                return new Analytics();
            }
            case 2: {
                HcTracker tracker = (HcTracker) this.delegate.get();
                Intrinsics.checkNotNullParameter(tracker, "tracker");
                return new DocumentUploadTracker(tracker);
            }
            default: {
                Activity activity = (Activity) this.delegate.get();
                Intrinsics.checkNotNullParameter(activity, "activity");
                return new SharedPrefsLocationHistoryDataSource(activity);
            }
        }
    }

    /**
     * Only stores its arguments; the provider is first read when get() runs.
     */
    public ServiceSwitchProvider(Provider delegateProvider, int i) {
        this.switchId = i;
        this.delegate = delegateProvider;
    }
}
