/*
 * Stateless dialog button handler shared through its static instance. After the Heap capture call
 * it only dismisses the dialog and touches no view model or navigation.
 */
package accountdeletion;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;

public final class DeleteDialogDismissListener
  implements DialogInterface.OnClickListener {
  public static final DeleteDialogDismissListener instance = new DeleteDialogDismissListener();

  @Override public final void onClick(DialogInterface dialogInterface, int n) {
    HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(
      dialogInterface, n);
    dialogInterface.dismiss();
  }
}
