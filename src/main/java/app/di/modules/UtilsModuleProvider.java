package app.di.modules;

import androidx.fragment.app.FragmentActivity;

import app.analytics2.HeapTrackerImpl;

import app.driver.SessionStore;

import com.welvolin.utils.android.ActivityResultDispatcher;

/**
 * id 0 gives the dispatcher and id 1 the activity. Any other id builds HeapTrackerImpl from the
 * session store. The delegate must match the id.
 */
public final class UtilsModuleProvider implements jb0.b_2 {
  public final int id;

  public final kd0.a_2 delegate;

  public UtilsModuleProvider(kd0.a_2 delegate, int id) {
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
