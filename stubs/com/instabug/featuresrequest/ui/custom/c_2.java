// Stand-in for the bug-report SDK's feature-requests module (not served): its snackbar (R8 name
// c), as the tree's ui/interaction listeners drive it: b(event) dismisses it, d() (once hidden)
// takes its layout (c) off the screen.
package com.instabug.featuresrequest.ui.custom;

import android.view.ViewGroup;
import android.view.ViewParent;

public final class c_2 {
    public final SnackbarLayout c;

    public c_2(SnackbarLayout layout) {
        this.c = layout;
    }

    public final void b(int event) {
        d();
    }

    public final void d() {
        ViewParent parent = c.getParent();
        if (parent instanceof ViewGroup) {
            ((ViewGroup) parent).removeView(c);
        }
    }
}
