/*
 * Dialog button handler that records the click for Heap and then calls closeDeleteAccount on the
 * view model's navigator. When that navigator is AccountDeletionNavigatorImpl, this opens the
 * welcome screen through the app navigator.
 */
package accountdeletion;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.profile.setttings.DelMyAccountFragment;

public final class DeleteDialogNavigateListener
  implements DialogInterface.OnClickListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogNavigateListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  @Override public void onClick(DialogInterface dialogInterface, int n) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(
      dialogInterface, n);
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    delMyAccountFragment.getViewModel().navigator.closeDeleteAccount();
  }
}
