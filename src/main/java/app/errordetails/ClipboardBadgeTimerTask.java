/*
 * Timer task that, when it fires, hands a ClipboardBadgeUpdater for the same error details
 * fragment to the UI thread of the fragment's activity.
 */
package app.errordetails;

import android.app.Activity;

import com.belsaro.ui.features.common.error.ErrorDetailsFragment;

import java.util.TimerTask;

public final class ClipboardBadgeTimerTask extends TimerTask {
  public final ErrorDetailsFragment fragment;

  public ClipboardBadgeTimerTask(ErrorDetailsFragment errorDetailsFragment) {
    this.fragment = errorDetailsFragment;
  }

  public void run() {
    Activity activity = this.fragment.getActivity();
    // Null when the fragment is detached, and the update is then dropped.
    if (activity != null) {
      activity.runOnUiThread(new ClipboardBadgeUpdater(this.fragment));
    }
  }
}
