/*
 * Shared click listener that only reports the clicked view to the Heap analytics capture hook and
 * does nothing else.
 */
package app.bgc.flow;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;
import com.welvolin.bgc.BgcCheckrActivity;

public final class TrackingClickListener implements View.OnClickListener {
    public static final TrackingClickListener INSTANCE;
    @Override
    public final void onClick(View view) {
        BgcCheckrActivity.Companion companion = BgcCheckrActivity.Companion;
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
    }
    static {
        // Created once in the static initializer, so every user shares the single INSTANCE.
        TrackingClickListener instance = new TrackingClickListener();
        INSTANCE = instance;
    }
}
