// Stand-in piece of the selfie recogniser SDK (not served; part P2), written for this project: see the class comment.
package broadcast;

import android.content.Context;
import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

/**
 * Stand-in piece of the selfie recogniser SDK (not served): sends a recogniser screen's result
 * intent inside the app (local broadcast).
 */
public final class BroadcastSender {
    public final LocalBroadcastManager manager;

    BroadcastSender(Context context) {
        manager = LocalBroadcastManager.getInstance(context);
    }

    public static BroadcastSender getInstance(Context context) {
        return new BroadcastSender(context.getApplicationContext());
    }

    public boolean send(Intent intent) {
        return manager.sendBroadcast(intent);
    }
}
