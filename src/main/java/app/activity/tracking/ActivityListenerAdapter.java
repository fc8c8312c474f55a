package app.activity.tracking;

import android.app.Activity;

import app.stats.a0_2;

/**
 * Default implementation of the {@link ViewTracker} interface.
 */
public final class ActivityListenerAdapter<T extends Activity> implements ViewTracker<T> {

  /**
   * Both callbacks hold no tracking logic beyond the a0_2.e call on the activity.
   */
  @Override public final void onActivityCreated(T activity) {
    a0_2.e(activity, "activity");
  }

  @Override public final void onActivityDestroyed(T activity) {
    a0_2.e(activity, "activity");
  }
}
