/*
 * Single-method hook that closes an activity; AuthEventDispatcher calls it first.
 */
package app.auth.di;

import android.app.Activity;

public interface ActivityFinisher {
  void finishActivity(Activity activity);
}
