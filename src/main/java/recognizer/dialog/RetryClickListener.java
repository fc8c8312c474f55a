/*
 * Dialog button handler that records the click, opens the app settings through the fragment, then
 * broadcasts the result and finishes; unlike the positive handler, it sets no retry extra.
 */
package recognizer.dialog;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.veldenia.smma.fragment.RecognizerFragment;

public final class RetryClickListener implements DialogInterface.OnClickListener {
   public final RecognizerFragment fragment;

   public RetryClickListener(RecognizerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onClick(DialogInterface dialog, int which) {
      HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
      this.fragment.openAppSettings();
      this.fragment.broadcastResult();
      this.fragment.finish();
   }
}
