/*
 * Gesture callbacks for a ripple view: both single-tap callbacks report the tap as handled, and a
 * long press passes the event to the view's a and then calls its b with true.
 */
package ui.interaction;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.instabug.featuresrequest.ui.custom.IbFrRippleView;

public final class RippleGestureListener extends GestureDetector.SimpleOnGestureListener {

    public final IbFrRippleView rippleView;

    public RippleGestureListener(IbFrRippleView IbFrRippleView) {
        this.rippleView = IbFrRippleView;
    }

    /**
     * Returning true marks the gesture as consumed.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        super.onLongPress(e);
        rippleView.a(e);
        rippleView.b(true);
    }
}
