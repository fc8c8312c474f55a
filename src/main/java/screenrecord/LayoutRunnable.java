/*
 * Places the recording hint just left of the floating button, level with its middle. It is posted
 * to the hint view so that the hint's measured width and height can be used, and it reads the
 * fab's current params and screenWidth at run time. It does nothing if the hint or the fab params
 * are gone by then.
 */
package screenrecord;

import android.view.View;
import android.widget.FrameLayout;

public final class LayoutRunnable implements Runnable {
    public final ScreenRecordingFab fab;
    public final FrameLayout.LayoutParams params;

    @Override
    public final void run() {
        ScreenRecordingFab fab = this.fab;
        View hintView = fab.hintView;
        if (hintView != null) {
            FrameLayout.LayoutParams fabParams = fab.fabLayoutParams;
            if (fabParams != null) {
                this.params.leftMargin = fabParams.leftMargin - hintView.getWidth();
                this.params.rightMargin = fab.screenWidth - fab.fabLayoutParams.leftMargin;
                // e.g. params height and fabSize both 168 and hint height 60 give topMargin plus
                // (168 - 60) / 2 = 54.
                this.params.topMargin = fab.fabLayoutParams.topMargin
                        + (((fab.fabLayoutParams.height + fab.fabSize) / 2) - fab.hintView.getHeight()) / 2;
                fab.hintView.setLayoutParams(this.params);
            }
        }
    }

    public LayoutRunnable(ScreenRecordingFab fab, FrameLayout.LayoutParams params) {
        this.fab = fab;
        this.params = params;
    }
}
