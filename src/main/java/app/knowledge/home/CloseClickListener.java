/*
 * Tap handler for the close button: records the click for analytics, then calls close on the
 * fragment's presenter.
 */
package app.knowledge.home;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class CloseClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public CloseClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.fragment.presenter.close();
    }
}
