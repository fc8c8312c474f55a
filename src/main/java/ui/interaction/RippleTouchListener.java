/*
 * Asks the snackbar to dismiss with code 3 when a finger lifts, then returns false so the touch is
 * not consumed.
 */
package ui.interaction;

import android.view.MotionEvent;
import android.view.View;

import com.instabug.featuresrequest.ui.custom.Snackbar;

public final class RippleTouchListener implements View.OnTouchListener {

    public final Snackbar controller;

    public RippleTouchListener(Snackbar controller) {
        this.controller = controller;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            controller.dispatchDismiss(3);
        }
        return false;
    }
}
