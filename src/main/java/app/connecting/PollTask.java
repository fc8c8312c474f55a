/*
 * A timer task that, on each firing, asks the fragment to reset its connecting state on the UI
 * thread.
 */
package app.connecting;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;

import java.util.TimerTask;

public final class PollTask extends TimerTask {
    public final LinkItemConnectingFragment fragment;

    public PollTask(LinkItemConnectingFragment linkItemConnectingFragment) {
        this.fragment = linkItemConnectingFragment;
    }

    @Override
    public void run() {
        // Checked on every run because the timer thread may fire after the fragment has stopped
        // its timers.
        if (!this.fragment.getTimersStopped()) {
            this.fragment.resetConnectingOnUiThread();
        }
    }
}
