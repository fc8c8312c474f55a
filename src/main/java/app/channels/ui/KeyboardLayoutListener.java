/*
 * Hides the bottom navigation while the soft keyboard seems to be open and shows it again
 * otherwise. It does this by comparing the window root's height with the watched view's height on
 * every global layout pass. It needs the fragment's `bottomNavProvider` to be set before the first
 * layout after registration, or the pass throws.
 */
package app.channels.ui;

import android.view.View;
import android.view.ViewTreeObserver;

import androidx.camera.core.Utils;

import app.toolbar.views.BottomNavHolder;

import com.welvolin.chat.channels.views.ChannelListFragment;

import kotlin.jvm.internal.Intrinsics;

public final class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ChannelListFragment fragment;

    public final View rootView;

    public KeyboardLayoutListener(View view, ChannelListFragment channelListFragment) {
        this.rootView = view;
        this.fragment = channelListFragment;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public final void onGlobalLayout() {
        View view = this.rootView;
        ChannelListFragment channelListFragment = this.fragment;
        // The companion is read but not used further.
        ChannelListFragment.Companion companion = ChannelListFragment.Companion;
        Intrinsics.checkNotNullParameter(view, "$activityRootView");
        Intrinsics.checkNotNullParameter(channelListFragment, "this$0");
        // Treats a height gap of more than 150 (converted by Utils.dpToPx) between the root view and
        // this view as the keyboard being open.
        if (view.getRootView().getHeight() - view.getHeight() > Utils.dpToPx(150)) {
            BottomNavHolder bottomNavHolder = channelListFragment.bottomNavProvider;
            if (bottomNavHolder!=null) {
                bottomNavHolder.getBottomNavigation().setVisibility(View.GONE);
            } else {
                // An unset provider is reported as an uninitialized-property error naming
                // `bottomNavProvider`; the following throw is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavProvider");
                throw null;
            }
        } else {
            BottomNavHolder bottomNavHolder2 = channelListFragment.bottomNavProvider;
            if (bottomNavHolder2!=null) {
                // Runs on every layout without a large gap, so the navigation is set visible again
                // even when it already is.
                bottomNavHolder2.getBottomNavigation().setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bottomNavProvider");
                throw null;
            }
        }
    }
}
