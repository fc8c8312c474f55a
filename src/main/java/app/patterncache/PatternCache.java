package app.patterncache;

import java.util.regex.Pattern;

public final class PatternCache {
    /**
     * Both reads and writes lock this cache object, because an access-ordered map changes its
     * order even on get.
     */
    public BoundedCache<String, Pattern> cache = new BoundedCache<>();

    // Returns a pattern from the cache, or creates and caches one if
    // the pattern does not exist.
    public final Pattern getPattern(String pattern) {
        // The lock is released while compiling, so two threads may compile the same pattern; the
        // later put simply replaces the earlier one.
        Object cached;
        synchronized (cache) {
            cached = cache.map.get(pattern);
        }
        Pattern compiledPattern = (Pattern) cached;
        if (compiledPattern == null) {
            // Throws PatternSyntaxException for an invalid pattern, and nothing is cached in that
            // case.
            compiledPattern = Pattern.compile(pattern);
            synchronized (cache) {
                cache.map.put(pattern, compiledPattern);
            }
        }

        return compiledPattern;
    }

    // When a BoundedCache has more than maxEntries, it evicts them in
    // least recently used order.
    public static final class BoundedCache<K, V> {
        // The maximum number of entries before an entry is evicted.
        public int maxEntries = 100;

        // This map uses LRU evictions.
        public LruMap map = new LruMap(this, 134);
    }
}
