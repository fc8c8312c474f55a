/*
 * Serves four Activity- or Application-based bindings behind one Factory, chosen by providerId.
 * Each get() reads the delegate and builds a fresh object, except id 2, which returns the
 * delegate's FragmentActivity itself.
 */
package app.bookingflow;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.FragmentActivity;

import app.driver.SessionStore;

import app.ui.widget.ToastMessenger;

import com.welvolin.utils.android.DefaultDatePickerFactory;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FlowProviderFactory
    implements Factory {
  public final int providerId;

  public final Provider delegate;

  public FlowProviderFactory(Provider delegate, int providerId) {
    this.providerId = providerId;
    this.delegate = delegate;
  }

  @Override
  public final Object get() {
    // Id 0 needs an Activity, ids 1 and 2 need a FragmentActivity, and any other id needs an
    // Application. A delegate of the wrong type fails with ClassCastException at the cast.
    switch (providerId) {
      case 0: {
        Activity activity = (Activity) delegate.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new DefaultDatePickerFactory(activity);
      }
      case 1: {
        FragmentActivity activity = (FragmentActivity) delegate.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return new ToastMessenger(activity);
      }
      case 2: {
        FragmentActivity activity = (FragmentActivity) delegate.get();
        Intrinsics.checkNotNullParameter(activity, "activity");
        return activity;
      }
      // Any id other than 0, 1 or 2, such as 3 or -1, lands here.
      default: {
        Application application = (Application) delegate.get();
        Intrinsics.checkNotNullParameter(application,"application");
        return new SessionStore(application);
      }
    }
  }
}
