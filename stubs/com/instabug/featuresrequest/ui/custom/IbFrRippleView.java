// Stand-in for the bug-report SDK's feature-requests module (not served): its ripple view, as
// ui/interaction/RippleGestureListener drives it on a long press: a(event) starts the press
// (ripple) of the view's background at the touch point, b(longClick) ends it and sends the click.
package com.instabug.featuresrequest.ui.custom;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public final class IbFrRippleView extends RelativeLayout {
    public IbFrRippleView(Context context) {
        super(context);
    }

    public final void a(MotionEvent event) {
        drawableHotspotChanged(event.getX(), event.getY());
        setPressed(true);
    }

    public final void b(boolean longClick) {
        setPressed(false);
        if (longClick) {
            performLongClick();
        } else {
            performClick();
        }
    }
}
