/*
 * Ties a fixed position to a click listener. Each click is first recorded with Heap analytics,
 * then passed on as the stored position and the clicked view.
 */
package app.ui.listeners3;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class ClickListener implements View.OnClickListener {
    public final ClickHandler handler;
    /**
     * Set once at construction, so a view bound to a different position needs a new listener.
     */
    public final int position;

    public interface ClickHandler {
        void handleClick(int i, View view);
    }

    public ClickListener(ClickHandler clickHandler, int i) {
        this.handler = clickHandler;
        this.position = i;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.handler.handleClick(this.position, view);
    }
}
