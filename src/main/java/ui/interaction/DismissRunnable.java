package ui.interaction;

import com.instabug.featuresrequest.ui.custom.Snackbar;
import com.instabug.featuresrequest.ui.custom.f_2;

public final class DismissRunnable implements Runnable {

    public final f_2 host;

    public DismissRunnable(f_2 host) {
        this.host = host;
    }

    @Override
    public void run() {
        // Reads host.a when run, not at construction, so its current value is used.
        final Snackbar controller = host.a;
        controller.onViewHidden();
    }
}
