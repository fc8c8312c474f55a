/*
 * Click listener that closes the activity it was given, after reporting the click to the analytics
 * hook.
 */
package app.survey.ui;

import android.app.Activity;
import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class FinishActivityClickListener implements View.OnClickListener {
    public final Activity activity;

    public FinishActivityClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The capture runs first, so the click is recorded before the activity is finished.
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.activity.finish();
    }
}
