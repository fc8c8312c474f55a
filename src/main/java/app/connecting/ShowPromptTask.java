/*
 * A timer task that moves work from the timer's background thread onto the UI thread by posting a
 * FragmentUiRunnable for the fragment through its activity.
 */
package app.connecting;

import android.app.Activity;

import com.belsaro.ui.features.connection.connecting.LinkItemConnectingFragment;

import ads2.FragmentUiRunnable;

import java.util.TimerTask;

public final class ShowPromptTask extends TimerTask {
    public final LinkItemConnectingFragment fragment;

    public ShowPromptTask(LinkItemConnectingFragment linkItemConnectingFragment) {
        this.fragment = linkItemConnectingFragment;
    }

    @Override
    public void run() {
        LinkItemConnectingFragment linkItemConnectingFragment = this.fragment;
        Activity activity = linkItemConnectingFragment.getActivity();
        // getActivity is null once the fragment is detached; the task then does nothing rather
        // than posting to a missing activity.
        if (activity != null) {
            activity.runOnUiThread(new FragmentUiRunnable(linkItemConnectingFragment, 2));
        }
    }
}
