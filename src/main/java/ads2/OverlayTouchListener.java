/*
 * Receives touch events and resume calls, and exposes its state as JSON.
 */
package ads2;

import android.view.MotionEvent;

import org.json.JSONObject;

public interface OverlayTouchListener {
    JSONObject getJsonData();

    void onResume();

    void onTouchEvent(MotionEvent motionEvent);
}
