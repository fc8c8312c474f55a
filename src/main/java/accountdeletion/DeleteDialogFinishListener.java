/*
 * Dialog button handler that records the click for Heap and then finishes the activity hosting the
 * fragment, ending the screen. Unlike the cancel and plain dismiss handlers, it does not call
 * dismiss on the dialog itself.
 */
package accountdeletion;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.setttings.DelMyAccountFragment;

public final class DeleteDialogFinishListener
  implements DialogInterface.OnClickListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogFinishListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  @Override public void onClick(DialogInterface dialogInterface, int n) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(
      dialogInterface, n);
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    delMyAccountFragment.requireActivity().finish();
  }
}
