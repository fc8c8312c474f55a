/*
 * A timer task that, whenever it fires, calls the fragment's navigateBackSafely.
 */
package app.connecting;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;

import java.util.TimerTask;

public final class RefreshTask extends TimerTask {
    public final LinkItemConnectingFragment fragment;

    public RefreshTask(LinkItemConnectingFragment linkItemConnectingFragment) {
        this.fragment = linkItemConnectingFragment;
    }

    @Override
    public void run() {
        // Unlike PollTask it does not check getTimersStopped, so it acts on every firing.
        LinkItemConnectingFragment fragment = this.fragment;
        fragment.navigateBackSafely();
    }
}
