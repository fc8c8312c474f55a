/*
 * Handles the Accept button of the ActivityTracker dialog, mirroring the Reject listener but
 * dispatching ALERT_DIALOG_POS_BUTTON_SELECTED with the same target payload.
 */
package app.events;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

import app.adapters.CameraOptionsUtil;

public final class PositiveButtonListener implements DialogInterface.OnClickListener {
  public final ActivityTracker handler;
  public final Object target;

  public PositiveButtonListener(ActivityTracker handler, Object target) {
    this.handler = handler;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Sits outside the try, so only the event dispatch below is guarded.
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
    try {
      LifecycleEvent event =
          new LifecycleEvent(LifecycleEvent.EventType.ALERT_DIALOG_POS_BUTTON_SELECTED);
      event.payload = target;
      CameraOptionsUtil.dispatchEvent(event);
    } catch (ThreadDeath td) {
      // Rethrows ThreadDeath; other failures go to ChannelManager.disableOnError.
      throw td;
    } catch (Throwable throwable) {
      ChannelManager.disableOnError(throwable);
    }
  }
}
