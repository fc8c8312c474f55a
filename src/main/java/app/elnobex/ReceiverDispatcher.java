/*
 * Forwards a broadcast to each receiver in a LocalBroadcastRegistry whose IntentFilter lists the
 * intent's action. The registry's monitor is held throughout, and matching receivers are called
 * synchronously, in collection order, on the receiving thread.
 */
package app.elnobex;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;

public final class ReceiverDispatcher extends BroadcastReceiver {
    public final LocalBroadcastRegistry registry;

    public ReceiverDispatcher(LocalBroadcastRegistry registry) {
        this.registry = registry;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        LocalBroadcastRegistry registry = this.registry;
        synchronized (registry) {
            // Matches are copied out before any receiver runs, so a receiver that changes
            // registry.receivers on this thread does not disturb the entry iteration.
            ArrayList matching = new ArrayList();
            for (Map.Entry entry : (Set<Map.Entry>) registry.receivers.entrySet()) {
                if (((IntentFilter) entry.getValue()).hasAction(intent.getAction())) {
                    matching.add((BroadcastReceiver) entry.getKey());
                }
            }
            int size = matching.size();
            int i = 0;
            while (i < size) {
                Object receiver = matching.get(i);
                i++;
                ((BroadcastReceiver) receiver).onReceive(context, intent);
            }
        }
    }
}
