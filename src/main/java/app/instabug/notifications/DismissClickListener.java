/*
 * Dismiss-button click handler that reports the click and drops the stored batch, so a later
 * RESUMED event will not show it again. It then sets pending and calls open on the batch callback.
 */
package app.instabug.notifications;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class DismissClickListener implements View.OnClickListener {
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public DismissClickListener(InAppNotificationPresenter inAppNotificationPresenter) {
        this.this$0 = inAppNotificationPresenter;
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.this$0.batch = null;
        this.this$0.setPending(true);
        ((NotificationBatch.Callback) this.this$0.callback).open();
    }
}
