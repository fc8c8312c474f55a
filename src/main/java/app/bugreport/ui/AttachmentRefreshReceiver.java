package app.bugreport.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.instabug.bug.view.reporting.b_2;
import com.instabug.library.util.InstabugSDKLogger;

import app.bugreport.ui.l_2;

/**
 * Defines a {@link BroadcastReceiver} that refreshes the attachments
 * of the reporting fragment when it receives a broadcast.
 */
public final class AttachmentRefreshReceiver extends BroadcastReceiver {

    public final b_2 fragment;

    public AttachmentRefreshReceiver(b_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Refreshes only while the fragment is attached to an activity and has a presenter;
        // otherwise the broadcast is just logged.
        InstabugSDKLogger.d("BaseReportingFragment", "Refreshing Attachments");
        if (fragment.getActivity() != null && fragment.presenter != null) {
            ((l_2) fragment.presenter).l();
        }
    }
}
