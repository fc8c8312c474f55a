// Stand-in for the bug-report SDK's feature-requests module (not served): its snackbar's
// attach-state callback (R8 name f), holding the snackbar (a) that ui/interaction/DismissRunnable
// hides.
package com.instabug.featuresrequest.ui.custom;

public final class f_2 {
    public final Snackbar a;

    public f_2(Snackbar snackbar) {
        this.a = snackbar;
    }
}
