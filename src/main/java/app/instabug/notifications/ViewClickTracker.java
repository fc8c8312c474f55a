/*
 * Click listener whose only action is to pass the clicked view to the analytics capture hook; it
 * changes no state.
 */
package app.instabug.notifications;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class ViewClickTracker implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
    }
}
