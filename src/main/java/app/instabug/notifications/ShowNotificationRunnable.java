/*
 * Reveals the presenter's notificationView by making it visible and animating its y position so
 * its bottom edge meets the screen bottom. It then sets the shown flag that AvatarLoader and
 * KeyboardVisibilityListener check before showing.
 */
package app.instabug.notifications;

import android.app.Activity;

import com.instabug.library.util.ScreenUtility;

public final class ShowNotificationRunnable implements Runnable {
    public final /* synthetic */ Activity $activity;
    public final /* synthetic */ InAppNotificationPresenter this$0;

    public ShowNotificationRunnable(InAppNotificationPresenter inAppNotificationPresenter, Activity activity) {
        this.this$0 = inAppNotificationPresenter;
        this.$activity = activity;
    }

    @Override
    public final void run() {
        this.this$0.notificationView.setVisibility(0);
        // Example: a screen height of 1920 and a view height of 300 animate y to 1620. Setting the
        // listener to null keeps a listener left from an earlier animation on this view from
        // firing.
        this.this$0.notificationView.animate().y((float) (ScreenUtility.getScreenHeight(this.$activity) - this.this$0.notificationView.getHeight())).setListener(null).start();
        // start returns immediately, so shown is set when the animation begins, not when it ends.
        this.this$0.shown = true;
    }
}
