/*
 * Handles the Reject button of the dialog from ActivityTracker: passes the click to a capture
 * hook, then dispatches an ALERT_DIALOG_NEG_BUTTON_SELECTED event whose payload is the dialog's
 * target.
 */
package app.events;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

import app.adapters.CameraOptionsUtil;

public final class NegativeButtonListener implements DialogInterface.OnClickListener {
  public final ActivityTracker handler;
  public final Object target;

  public NegativeButtonListener(ActivityTracker handler, Object target) {
    this.handler = handler;
    this.target = target;
  }

  @Override
  public final void onClick(DialogInterface dialog, int which) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
    try {
      LifecycleEvent event =
          new LifecycleEvent(LifecycleEvent.EventType.ALERT_DIALOG_NEG_BUTTON_SELECTED);
      event.payload = target;
      CameraOptionsUtil.dispatchEvent(event);
    } catch (ThreadDeath td) {
      throw td;
    } catch (Throwable throwable) {
      ChannelManager.disableOnError(throwable);
    }
  }
}
