/*
 * Positive-button handler that records the click, sets retry to true on the fragment's result
 * intent, broadcasts that result and starts a new session instead of finishing.
 */
package recognizer.dialog;

import android.content.DialogInterface;
import android.content.Intent;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.smma.fragment.RecognizerFragment;

public final class PositiveClickListener implements DialogInterface.OnClickListener {
   public final RecognizerFragment fragment;

   public PositiveClickListener(RecognizerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
      this.fragment.log.debug("onClick (positive)");
      Intent resultIntent = this.fragment.resultIntent;
      // The flag is written into the fragment's own intent object before broadcastResult, so the
      // broadcast can carry it.
      resultIntent.putExtra("retry", true);
      this.fragment.broadcastResult();
      this.fragment.startSession();
   }
}
