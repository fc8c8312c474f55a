/*
 * Presenter for a dialog activity's view that, on construction, copies two animation ids from the
 * view and sets the settings' foreground-processing flag to false. It also deletes attachment
 * files in the background and reports whether a dialog item has been chosen, based on the public
 * selectedItem field, which this class never assigns.
 */
package app.dialog;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;

import com.instabug.library.Instabug;
import com.instabug.library.core.ui.BasePresenter;
import com.instabug.library.internal.storage.DiskUtils;
import com.instabug.library.internal.storage.operation.DeleteUriDiskOperation;
import com.instabug.library.invocation.invocationdialog.InstabugDialogItem;
import com.instabug.library.settings.SettingsManager;
import com.instabug.library.util.InstabugSDKLogger;

public final class DialogActivityPresenter extends BasePresenter<DialogActivityView> {

  public Handler handler;

  /**
   * Null means no item has been chosen yet; hasSelectedItem checks only this.
   */
  public InstabugDialogItem selectedItem;

  public final DialogActivityView view;

  public int fadeInAnimation;

  public int slideOutLeftAnimation;

  public DialogActivityPresenter(DialogActivityView view) {
    super(view);
    this.view = view;
    fadeInAnimation = view.getFadeInAnimation();
    slideOutLeftAnimation = view.getSlidOutLeftAnimation();
    // Runs on every construction, so creating a presenter always resets this flag to false.
    SettingsManager.getInstance().setProcessingForeground(false);
  }

  public final void deleteAttachments(Uri... attachmentUris) {
    Context context = Instabug.getApplicationContext();
    // Without an application context nothing is deleted; a warning is logged instead.
    if (context != null) {
      DiskUtils diskUtils = DiskUtils.with(context);
      for (Uri attachmentUri : attachmentUris) {
        // Each URI gets its own delete operation, started asynchronously with a null argument, so
        // this method returns before files are removed and reports no failures; passing zero URIs
        // does no work.
        diskUtils.deleteOperation(new DeleteUriDiskOperation(attachmentUri)).executeAsync(null);
      }
    } else {
      InstabugSDKLogger.w("InstabugDialogActivityPresenter", "Can't execute dumpAttachments() due to null context");
    }
  }
  
  public final boolean hasSelectedItem() {
    return selectedItem != null;
  }
}
