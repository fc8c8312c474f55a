/*
 * Factory over one delegate, selected by id: ids 0 and 1 hand back the delegate's object unchanged
 * after a cast. Any other id wraps a SessionStore in a new tracker implementation on each get.
 */
package app.di.modules;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.HeapTrackerImpl;

import app.driver.SessionStore;

import com.welvolin.utils.android.ActivityResultDispatcher;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class UtilsModuleProvider implements Factory {
  public final int id;

  public final Provider delegate;

  public UtilsModuleProvider(Provider delegate, int id) {
    this.delegate = delegate;
    this.id = id;
  }

  @Override
  public final Object get() {
    switch (id) {
      case 0: return (ActivityResultDispatcher) delegate.get();
      case 1: return (FragmentActivity) delegate.get();
      default: return new HeapTrackerImpl((SessionStore) delegate.get());
    }
  }
}
