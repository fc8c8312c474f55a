/*
 * Click listener that first hands the clicked view to HeapInternal's capture method, then calls
 * the Callback2 with the position fixed at construction and that same view.
 */
package app.click;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class ClickHandler implements View.OnClickListener {

    public final Callback2 handler;
    public final int position;

    public ClickHandler(Callback2 handler, int position) {
        this.handler = handler;
        this.position = position;
    }

    public interface Callback2 {
        void onItemClicked(int position, View view);
    }

    @Override
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        handler.onItemClicked(position, view);
    }
}
