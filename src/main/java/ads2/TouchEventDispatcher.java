/*
 * Runnable that replays one synthetic touch into the signal collector's touch recorder.
 */
package ads2;

import android.view.MotionEvent;

public final class TouchEventDispatcher implements Runnable {
    public final int action;
    public final int x;
    public final int y;

    public TouchEventDispatcher(int action2, int x2, int y2) {
        this.action = action2;
        this.x = x2;
        this.y = y2;
    }

    @Override
    public final void run() {
        try {
            // obtain receives a down time of 0, the action field as the event time, an action of 0
            // and the stored coordinates. Any failure goes to the exception reporter instead of
            // escaping run.
            SignalCollector.touchRecorder.recordTouch(MotionEvent.obtain(0L, this.action, 0, this.x, this.y, 0));
        } catch (Exception e) {
            SignalCollector.exceptionReporter.report(2022, -1L, e);
        }
    }
}
