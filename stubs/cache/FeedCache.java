// Stand-in (help-centre case SDK, not served): the feeds loaded in this process, by key, each with
// the time it was loaded.
package cache;

import android.os.SystemClock;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedCache<K, V> {
    private final Map<K, V> values = new ConcurrentHashMap<>();
    private final Map<K, Long> loadedAt = new ConcurrentHashMap<>();

    public void put(K key, V value) {
        values.put(key, value);
        loadedAt.put(key, SystemClock.elapsedRealtime());
    }

    /** The value kept for key if it was loaded less than maxAgeMillis ago, else null. */
    public V get(K key, long maxAgeMillis) {
        Long at = loadedAt.get(key);
        return at == null || SystemClock.elapsedRealtime() - at >= maxAgeMillis ? null : values.get(key);
    }
}
