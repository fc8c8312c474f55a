/*
 * Turns flings into swipe callbacks on the given SwipeCallback and forwards confirmed single taps
 * to it. A fling counts along its longer axis only if it travels more than 300 px and moves faster
 * than 800 px/s along that axis. Vertical swipes must also beat a device-dependent velocity
 * threshold before a callback fires.
 */
package app.gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.internal.device.InstabugDeviceProperties;
import com.instabug.library.util.InstabugSDKLogger;

public final class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeCallback listener;

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, which GestureDetector requires before it delivers the
        // later fling and tap events.
        return true;
    }

    // Tablets use a lower vertical fling velocity threshold
    public final float getFlingVelocityThreshold() {
        Context context = Instabug.getApplicationContext();
        return (float)(context == null ? 6000 : (InstabugDeviceProperties.isTablet(Instabug.getApplicationContext()) ? 3000 : 6000));
    }

    @Override
    public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean handled = false;

        try {
            float diffY = e2.getY() - e1.getY();
            float diffX = e2.getX() - e1.getX();
            // Equal travel on both axes is treated as vertical. Example: diffX 400, diffY -100 and
            // velocityX 1000 give onSwipeRight.
            if (Math.abs(diffX) > Math.abs(diffY)) {
                if (!(Math.abs(diffX) > 300.0F) || !(Math.abs(velocityX) > 800.0F)) {
                    return false;
                }

                if (diffX > 0.0F) {
                    this.listener.onSwipeRight();
                } else {
                    this.listener.onSwipeLeft();
                }
            } else {
                if (!(Math.abs(diffY) > 300.0F) || !(Math.abs(velocityY) > 800.0F)) {
                    return false;
                }

                if (diffY > 0.0F) {
                    // A vertical fling that passes the 800 check but not this threshold, such as
                    // 2000 px/s on a phone, fires no callback yet still returns true.
                    if (Math.abs(velocityY) > this.getFlingVelocityThreshold()) {
                        this.listener.onSwipeDown();
                    }
                } else if (Math.abs(velocityY) > this.getFlingVelocityThreshold()) {
                    this.listener.onSwipeUp();
                }
            }

            handled = true;
        } catch (Exception ex) {
            // Any exception, including one thrown by a callback, is logged and the fling is
            // reported as unhandled.
            InstabugSDKLogger.e(getClass().getSimpleName(), ex.getMessage(), ex);
        }

        return handled;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent e) {
        this.listener.onSingleTap();
        return super.onSingleTapConfirmed(e);
    }

    public SwipeGestureListener(SwipeCallback listener) {
        this.listener = listener;
    }

    public interface SwipeCallback {
        void onSwipeUp();

        void onSwipeDown();

        void onSwipeLeft();

        void onSwipeRight();

        void onSingleTap();
    }
}
