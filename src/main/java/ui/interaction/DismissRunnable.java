package ui.interaction;

import com.instabug.featuresrequest.ui.custom.Snackbar;
import com.instabug.featuresrequest.ui.custom.SnackbarAttachStateListener;

public final class DismissRunnable implements Runnable {

    public final SnackbarAttachStateListener host;

    public DismissRunnable(SnackbarAttachStateListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Reads host.snackbar when run, not at construction, so its current value is used.
        final Snackbar controller = host.snackbar;
        controller.onViewHidden();
    }
}
