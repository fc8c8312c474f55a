/*
 * Restores the full article when the minimized thumbnail is tapped. The click goes to Heap, then,
 * if the controller still has a maximizer, a MinimizedRestorer runs with the controller's current
 * activity.
 */
package minimized;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class MinimizedClickListener implements View.OnClickListener {

    public final MinimizedView minimizedView;

    public MinimizedClickListener(MinimizedView minimizedView) {
        this.minimizedView = minimizedView;
    }

    @Override public final void onClick(View v) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(v);
        MinimizedController controller = (MinimizedController) minimizedView.controller;
        // The maximizer is null after reset, so taps that arrive after maximizing are dropped.
        if(controller.maximizer != null) {
            controller.currentActivity.withActivity(new MinimizedRestorer(controller));
        }
    }
}
