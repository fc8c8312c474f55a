package accountdeletion;

import android.content.DialogInterface;

import com.welvolin.profile.setttings.DelMyAccountFragment;

public final class DeleteDialogDismissFinishListener
  implements DialogInterface.OnDismissListener {
  public final DelMyAccountFragment fragment;

  public DeleteDialogDismissFinishListener(DelMyAccountFragment delMyAccountFragment) {
    this.fragment = delMyAccountFragment;
  }

  /**
   * Any dismissal, whether by button, back or outside touch, finishes the host activity.
   */
  @Override public final void onDismiss(DialogInterface dialogInterface) {
    DelMyAccountFragment delMyAccountFragment = this.fragment;
    delMyAccountFragment.requireActivity().finish();
  }
}
