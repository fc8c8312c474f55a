/*
 * Runnable that performs one of three view actions, chosen by kind when it is built, so the action
 * can be posted and run later.
 */
package app.challenge;

import android.graphics.Rect;
import android.view.View;

import ads2.EventSurfaceView;
import ads2.ScheduledView;

public final class DeferredViewTask implements Runnable {
    // Selects which action run() performs on the view.
    public final int kind;
    public final View view;

    public DeferredViewTask(View view, int i) {
        this.kind = i;
        this.view = view;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                Rect rect = new Rect(0, 0, this.view.getWidth(), this.view.getHeight());
                // getHitRect overwrites the rectangle with the view's bounds in parent
                // coordinates, and the offset moves it back to the view's own coordinates before
                // ancestors are asked to scroll it on screen.
                this.view.getHitRect(rect);
                rect.offset(-this.view.getLeft(), -this.view.getTop());
                this.view.requestRectangleOnScreen(rect, false);
                return;
            case 1:
                ((EventSurfaceView) this.view).sendEvent("surfaceDestroyed", new String[0]);
                return;
            // Any kind other than 0 or 1 casts the view to ScheduledView, so that view must be
            // one.
            default:
                ScheduledView.runScheduled((ScheduledView) this.view);
                return;
        }
    }
}
