package activitydi;

import android.app.Activity;

import app.locationhistory.SharedPrefsLocationHistoryDataSource;

import javax.inject.Provider;

/**
 * Builds, per kind, an object a screen component makes from its activity; kind 3: the location
 * history data source, kept in the activity's shared preferences.
 */
public final class ActivitySwitchingProvider<T> implements Provider<T> {
  public final Provider<? extends Activity> activityProvider;
  public final int id;

  public ActivitySwitchingProvider(Provider<? extends Activity> activityProvider, int id) {
    this.activityProvider = activityProvider;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    switch (id) {
      case 3:
        return (T) new SharedPrefsLocationHistoryDataSource(activityProvider.get());
      default:
        throw new AssertionError(id);
    }
  }
}
