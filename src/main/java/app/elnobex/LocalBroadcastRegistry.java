package app.elnobex;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * The ads SDK's in-process broadcast registry: each registered receiver with the filter it listens
 * by. {@link ReceiverDispatcher} hands a broadcast to every receiver whose filter has its action,
 * holding this registry's lock.
 */
public final class LocalBroadcastRegistry {
    /**
     * {@link BroadcastReceiver} to its {@link IntentFilter} (raw, as the dispatcher reads it); a
     * receiver no longer referenced elsewhere drops out.
     */
    @SuppressWarnings("rawtypes")
    public final Map receivers = new WeakHashMap();
}
