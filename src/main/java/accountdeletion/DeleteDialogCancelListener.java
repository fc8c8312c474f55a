/*
 * Dialog button handler that records the click through Heap's capture hook, reports a dismiss
 * event to the view model's flow listener, then closes the dialog. The fragment is used only to
 * reach its view model.
 */
package accountdeletion;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.setttings.DelMyAccountFragment;

public final class DeleteDialogCancelListener
  implements DialogInterface.OnClickListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogCancelListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  @Override public void onClick(DialogInterface dialogInterface, int n) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(
      dialogInterface, n);
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    delMyAccountFragment.getViewModel().deletionFlow.onDismiss();
    dialogInterface.dismiss();
  }
}
