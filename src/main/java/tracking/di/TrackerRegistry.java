package tracking.di;

import androidx.lifecycle.d0_2;

import app.analytics.PaymentAnalytics;

import com.welvolin.analytics.core.HcTracker;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds the payment analytics over the app's tracker.
 */
public final class TrackerRegistry implements Factory {
  // Holds the tracker provider for get().
  public Object storage;

  public TrackerRegistry(Provider<HcTracker> hcTracker) {
    this.storage = hcTracker;
  }

  @Override
  public Object get() {
    // Each call builds a new adapter.
    HcTracker hcTracker = ((Provider<HcTracker>) storage).get();
    Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
    d0_2 wrappedTracker = new d0_2(hcTracker);
    return new PaymentAnalytics(wrappedTracker);
  }
}
