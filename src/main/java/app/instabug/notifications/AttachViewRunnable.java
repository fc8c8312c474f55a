/*
 * Moves the presenter's shared notificationView into the given activity's decor view with the
 * given layout parameters. It then schedules the ViewCheckRunnable listener on that view.
 */
package app.instabug.notifications;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public final class AttachViewRunnable implements Runnable {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ FrameLayout.LayoutParams $params;
    public final /* synthetic */ InAppNotificationPresenter.ViewCheckRunnable $listener;
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public AttachViewRunnable(InAppNotificationPresenter inAppNotificationPresenter, Activity activity, FrameLayout.LayoutParams layoutParams, InAppNotificationPresenter.ViewCheckRunnable viewCheckRunnable) {
        this.this$0 = inAppNotificationPresenter;
        this.$activity = activity;
        this.$params = layoutParams;
        this.$listener = viewCheckRunnable;
    }

    @Override
    public final void run() {
        // A View can have only one parent, so it is detached from any previous container first.
        // Without this, addView would throw IllegalStateException while the view is still attached
        // elsewhere.
        if (this.this$0.notificationView.getParent() != null) {
            ((ViewGroup) this.this$0.notificationView.getParent()).removeView(this.this$0.notificationView);
        }
        ((ViewGroup) this.$activity.getWindow().getDecorView()).addView(this.this$0.notificationView, this.$params);
        // Posting through the view runs the listener on the view's thread at least 100 ms after
        // the view is added.
        this.this$0.notificationView.postDelayed(this.$listener, 100);
    }
}
