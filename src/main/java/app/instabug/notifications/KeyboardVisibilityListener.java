/*
 * Infers soft-keyboard visibility from how much of the root view's height lies below the visible
 * display frame, and stores the result in the presenter's keyboardVisible flag. When the keyboard
 * is judged hidden and the presenter is pending but not yet shown, it shows the notification on
 * that layout pass.
 */
package app.instabug.notifications;

import android.app.Activity;
import android.graphics.Rect;
import android.view.ViewTreeObserver;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public KeyboardVisibilityListener(InAppNotificationPresenter inAppNotificationPresenter, Activity activity) {
        this.this$0 = inAppNotificationPresenter;
        this.$activity = activity;
    }

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        this.$activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
        int height = this.$activity.getWindow().getDecorView().getRootView().getHeight();
        // Example: root height 2000 with a visible frame bottom of 1200 gives 800 hidden pixels,
        // which is over the 300 threshold, so the keyboard counts as visible. A bottom of 1900
        // leaves 100 hidden pixels and counts as hidden.
        int hiddenHeight = height - rect.bottom;
        // More than 15% of the root height covered means the soft keyboard is open.
        if (((double) hiddenHeight) > ((double) height) * 0.15d) {
            this.this$0.keyboardVisible = true;
            return;
        }
        this.this$0.keyboardVisible = false;
        if (this.this$0.pending && !this.this$0.shown) {
            InAppNotificationPresenter.showView(this.this$0, this.$activity);
        }
    }
}
