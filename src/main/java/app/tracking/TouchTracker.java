/*
 * Static entry point that passes a touch event to Instabug only while the SDK is enabled. If
 * two-finger swipe left is among the current invocation triggers, the event first goes to the
 * invocation manager. It then goes to the internal tracking delegate whenever it is non-null.
 */
package app.tracking;

import android.view.MotionEvent;

import com.instabug.library.Instabug;
import com.instabug.library.invocation.InstabugInvocationEvent;
import com.instabug.library.invocation.InvocationManager;
import com.instabug.library.tracking.InstabugInternalTrackingDelegate;

public final class TouchTracker {

    public static final void trackTouch(MotionEvent event) {
        if (!Instabug.isEnabled()) {
            return;
        }

        // Touch events are forwarded to the invocation manager only when two-finger swipe left is an active trigger.
        InstabugInvocationEvent[] currentInvocationEvents = InvocationManager.getInstance().getCurrentInstabugInvocationEvents();
        boolean enabled = false;
        // A null trigger array counts as no triggers, so only the delegate receives the event.
        if (currentInvocationEvents != null) {
            for (InstabugInvocationEvent invocationEvent : currentInvocationEvents) {
                if (invocationEvent == InstabugInvocationEvent.TWO_FINGER_SWIPE_LEFT) {
                    enabled = true;
                    break;
                }
            }
        }

        if (enabled) {
            InvocationManager.getInstance().handle(event);
        }

        // This null check guards only the delegate call, not the invocation manager call above.
        if (event != null) {
            InstabugInternalTrackingDelegate.getInstance().trackTouchEvent(event);
        }

    }
}
