/*
 * Tracks the most recently started Activity from lifecycle events delivered to onEvent, and uses
 * it to host an Accept/Reject AlertDialog whose two listeners report the click back with the
 * caller's target.
 */
package app.events;

import android.app.Activity;
import android.app.AlertDialog;

public final class ActivityTracker implements EventSubscriber {

  public static ActivityTracker instance = new ActivityTracker();

  public Activity activity = null;

  public final boolean showDialog(String message, Object target) {
    // With no started Activity there is nothing to attach a dialog to, so false tells the caller
    // nothing was shown.
    if (activity == null) {
      return false;
    }

    new AlertDialog.Builder(activity)
        .setMessage(message)
        .setNegativeButton("Reject", new NegativeButtonListener(this, target))
        .setPositiveButton("Accept", new PositiveButtonListener(this, target))
        .create()
        .show();

    return true;
  }

  @Override
  public final void onEvent(LifecycleEvent event) {
    Activity activity = (Activity) event.payload;

    switch (event.type) {
      case ACTIVITY_STARTED:
        this.activity = activity;
        break;

      case ACTIVITY_STOPPED:
        // Clears only on a match, so if A starts, B starts, then A stops, B stays current.
        if (this.activity == activity) {
          this.activity = null;
        }
        break;

      default:
        break;
    }
  }
}
