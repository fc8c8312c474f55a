package app.patterncache;

import java.util.LinkedHashMap;
import java.util.Map;

// LinkedHashMap subclass that overrides removeEldestEntry to evict
// the eldest entry when the max # of entries is hit.
public final class LruMap extends LinkedHashMap<Object, Object> {
    /**
     * Eviction reads maxEntries from this holder on every insert, so changing it later takes
     * effect without rebuilding the map.
     */
    public final PatternCache.BoundedCache holder;

    public LruMap(PatternCache.BoundedCache holder, int maxEntries) {
        // Order by access, so the least recently used entry is evicted first.
        super(maxEntries, 0.75f, true);
        this.holder = holder;
    }

    @Override
    public final boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        // Runs after each put; returning true drops the least recently accessed entry, keeping
        // size at most holder.maxEntries.
        return size() > holder.maxEntries;
    }
}
