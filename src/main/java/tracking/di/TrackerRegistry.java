package tracking.di;

import androidx.lifecycle.d0_2;

import app.analytics.PaymentAnalytics;

import messaging.MessageStore;

import com.welvolin.analytics.core.HcTracker;
import com.iterable.iterableapi.l_2;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

import java.util.ArrayList;
import java.util.List;

/**
 * One object type serves two roles. Which methods are usable depends on what storage holds, and a
 * mismatch fails with a ClassCastException.
 */
public final class TrackerRegistry implements Factory, MessageStore {
  // Holds the tracker provider for get(), or the message list for the store methods.
  public Object storage;

  public TrackerRegistry(Provider<HcTracker> hcTracker) {
    this.storage = hcTracker;
  }

  @Override
  public Object get() {
    // Valid only when the registry was built with a tracker provider; each call builds a new
    // adapter.
    HcTracker hcTracker = (HcTracker) ((Provider<HcTracker>) storage).get();
    Intrinsics.checkNotNullParameter(hcTracker, "hcTracker");
    d0_2 wrappedTracker = new d0_2(hcTracker);
    return new PaymentAnalytics(wrappedTracker);
  }

  @Override
  public synchronized List getMessages() {
    // Returns a copy, so callers can iterate it while other threads add or remove entries.
    return new ArrayList<>((List<l_2>) storage);
  }

  @Override
  public synchronized void removeMessage(l_2 trackerRegistration) {
    ((List<l_2>) storage).remove(trackerRegistration);
  }

  @Override
  public String getContent(String str) {
    // Always returns null, whatever key is passed.
    return null;
  }

  @Override
  public synchronized l_2 getMessage(String str) {
    // Returns the first entry whose field a equals the key, or null if none matches. A null key
    // gives null, because equals is called on the entry's field.
    for (l_2 registration : (List<l_2>) storage) {
      if (registration.a.equals(str)) {
        return registration;
      }
    }
    return null;
  }

  @Override
  public synchronized void addMessage(l_2 trackerRegistration) {
    ((List<l_2>) storage).add(trackerRegistration);
  }
}
