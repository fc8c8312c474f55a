/*
 * Shows or hides the search screen's bottom navigation on every global layout pass, comparing the
 * height of the whole window's root view with the observed view's height.
 */
package app.search.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.core.Utils;

import com.welvolin.search.views.SearchCarFragment;

public final class BottomNavVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final View activityRootView;
    public final SearchCarFragment searchFragment;

    public BottomNavVisibilityListener(View activityRootView, SearchCarFragment searchFragment) {
        this.activityRootView = activityRootView;
        this.searchFragment = searchFragment;
    }

    @Override
    public final void onGlobalLayout() {
        // A large gap between the root view and this view means something (e.g. the keyboard) covers the screen.
        if (activityRootView.getRootView().getHeight() - activityRootView.getHeight() > Utils.dpToPx(150)) {
            // Example: a root of 2000 px and a view of 1200 px leave an 800 px gap, so the bar
            // hides whenever the threshold is below 800 px.
            searchFragment.bottomNavigationViewProvider.getBottomNavigation().setVisibility(View.GONE);
        } else {
            // Set on every pass, so the bar returns once the gap closes again.
            searchFragment.bottomNavigationViewProvider.getBottomNavigation().setVisibility(View.VISIBLE);
        }
    }
}
