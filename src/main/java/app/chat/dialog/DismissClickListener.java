/*
 * Closes the dialog on any button click after handing the click to HeapInternal; one shared
 * INSTANCE is enough because the listener holds no state.
 */
package app.chat.dialog;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

public final class DismissClickListener implements DialogInterface.OnClickListener {
  public static final DismissClickListener INSTANCE = new DismissClickListener();

  public DismissClickListener() {
  }

  @Override
  public void onClick(DialogInterface dialog, int which) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
    dialog.dismiss();
  }
}
