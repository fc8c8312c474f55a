/*
 * Handles dialog cancellation for a RecognizerFragment: logs it, broadcasts the fragment's current
 * result without setting a retry flag, and then finishes the fragment.
 */
package recognizer.dialog;

import android.content.DialogInterface;

import com.veldenia.smma.fragment.RecognizerFragment;

public final class CancelListener implements DialogInterface.OnCancelListener {
   public final RecognizerFragment fragment;

   public CancelListener(RecognizerFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onCancel(DialogInterface dialog) {
      this.fragment.log.debug("onCancel");
      this.fragment.broadcastResult();
      this.fragment.finish();
   }
}
