/*
 * Timer task that dismisses a dialog and then cancels its timer, so it acts once and also drops
 * any other tasks on that timer.
 */
package ads2;

import android.app.AlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissDialogTask extends TimerTask {
    public final AlertDialog dialog;
    public final Timer timer;

    public DismissDialogTask(final AlertDialog dialog, final Timer timer) {
        this.dialog = dialog;
        this.timer = timer;
    }

    @Override
    public final void run() {
        dialog.dismiss();
        timer.cancel();
    }
}
