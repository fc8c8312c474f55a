/*
 * Dialog button listener that, for any button, records the click through the HeapInternal capture
 * call and then calls u() on the ReportingContainerActivity it was built with. It makes no dismiss
 * call of its own.
 */
package app.bugreport.ui;

import android.content.DialogInterface;

import com.heapanalytics.android.internal.HeapInternal;
import com.instabug.bug.view.reporting.ReportingContainerActivity;

public final class ReportingCloseListener implements DialogInterface.OnClickListener{
    public final ReportingContainerActivity activity;

    public ReportingCloseListener(ReportingContainerActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        HeapInternal.capture_android_content_DialogInterface_OnClickListener_onClick(dialog, which);
        activity.u();
    }
}
