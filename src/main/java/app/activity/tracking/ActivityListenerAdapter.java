package app.activity.tracking;

import android.app.Activity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Default implementation of the {@link ViewTracker} interface.
 */
public final class ActivityListenerAdapter<T extends Activity> implements ViewTracker<T> {

  /**
   * Both callbacks hold no tracking logic beyond the Intrinsics.checkNotNullParameter call on the activity.
   */
  @Override public final void onActivityCreated(T activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }

  @Override public final void onActivityDestroyed(T activity) {
    Intrinsics.checkNotNullParameter(activity, "activity");
  }
}
