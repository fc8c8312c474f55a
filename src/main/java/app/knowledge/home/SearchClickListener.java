/*
 * Tap handler for the search button: records the click for analytics, then asks the fragment's
 * presenter to open search.
 */
package app.knowledge.home;

import android.view.View;

import com.heapanalytics.android.internal.HeapInternal;

public final class SearchClickListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public SearchClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        HeapInternal.capture_android_view_View_OnClickListener_onClick(view);
        this.fragment.presenter.openSearch();
    }
}
