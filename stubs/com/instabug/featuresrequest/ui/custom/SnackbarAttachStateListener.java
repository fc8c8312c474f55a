// Stand-in for the bug-report SDK's feature-requests module (not served): its snackbar's
// attach-state callback, holding the snackbar that ui/interaction/DismissRunnable hides.
package com.instabug.featuresrequest.ui.custom;

public final class SnackbarAttachStateListener {
    public final Snackbar snackbar;

    public SnackbarAttachStateListener(Snackbar snackbar) {
        this.snackbar = snackbar;
    }
}
