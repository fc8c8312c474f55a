// Stand-in for the bug-report SDK's feature-requests module (not served): its snackbar, as the
// tree's ui/interaction listeners drive it: dispatchDismiss(event) dismisses it, onViewHidden()
// takes its layout (view) off the screen.
package com.instabug.featuresrequest.ui.custom;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class Snackbar {
    public final SnackbarLayout view;

    public Snackbar(SnackbarLayout layout) {
        this.view = layout;
    }

    public final void dispatchDismiss(int event) {
        onViewHidden();
    }

    public final void onViewHidden() {
        ViewParent parent = view.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(view);
        }
    }
}
