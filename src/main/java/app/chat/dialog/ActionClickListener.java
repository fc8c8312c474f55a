/*
 * Runs a stored action when a dialog button is clicked, first passing the click to HeapInternal.
 */
package app.chat.dialog;

import android.content.DialogInterface;

import androidx.annotation.NonNull;

import com.heapanalytics.android.internal.HeapInternal;

public final class ActionClickListener implements DialogInterface.OnClickListener {
    public final ActionHolder actionHolder;

    @Override
    public void onClick(DialogInterface dialog, int which) {
      HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
      // The action is read from the holder at click time, so reassigning the holder's action later
      // changes what runs.
      actionHolder.action.invoke();
    }

    public ActionClickListener(@NonNull ActionHolder action) {
      actionHolder = action;
    }
}
