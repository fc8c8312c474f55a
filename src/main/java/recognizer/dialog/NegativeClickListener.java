/*
 * Negative-button handler for a RecognizerFragment dialog that records the click with Heap
 * analytics, logs it, broadcasts the current result and finishes, matching the cancel path apart
 * from the analytics capture.
 */
package recognizer.dialog;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.smma.fragment.RecognizerFragment;

public final class NegativeClickListener implements DialogInterface.OnClickListener {
   public final RecognizerFragment fragment;

   public NegativeClickListener(RecognizerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
      this.fragment.log.debug("onClick (negative)");
      this.fragment.broadcastResult();
      this.fragment.finish();
   }
}
