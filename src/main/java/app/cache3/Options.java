/*
 * Option-to-value map that serves as a Glide cache key. get falls back to the option's default
 * when no value was stored. updateDiskCacheKey walks the entries in map order and lets each
 * option's updater mix its key bytes and value into the digest. Equality and hash come from the
 * map, which caches its hash code.
 */
package app.cache3;

import androidx.camera.core.StringBuilderFactory;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.util.CachedHashCodeArrayMap;

import java.security.MessageDigest;

public final class Options implements Key {
    public final CachedHashCodeArrayMap<Option<?>, Object> values = new CachedHashCodeArrayMap<>();

    @SuppressWarnings("unchecked")
    public final void updateDiskCacheKey(MessageDigest diskCacheKey) {
        for (int i = 0; i < values.size(); i++) {
            Option<Object> key = (Option<Object>) values.keyAt(i);
            Object value = values.valueAt(i);
            Option.OptionUpdater<Object> keyUpdater = key.updater;
            // The key is encoded only once and stored on the Option, so later digests reuse the
            // bytes.
            if (key.keyBytes == null) {
                key.keyBytes = key.key.getBytes(CHARSET);
            }
            keyUpdater.update(key.keyBytes, value, diskCacheKey);
        }
    }

    @SuppressWarnings("unchecked")
    public final <T> T get(Option<T> option) {
        // containsKey is checked first so that an option stored with null returns null, not the
        // default. For example, with a default of 5, a stored null gives null and an absent entry
        // gives 5.
        return values.containsKey(option) ? (T) values.getOrDefault(option, null) : option.value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Options) {
            Options other = (Options) o;
            return values.equals(other.values);
        }
        return false;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("Options{values=").append(values).append('}').toString();
    }

    public final void putAll(Options other) {
        // Entries from other overwrite entries with equal option keys here; the cast selects the
        // SimpleArrayMap overload of putAll.
        values.putAll((androidx.collection.SimpleArrayMap<Option<?>, Object>) other.values);
    }

    @Override
    public final int hashCode() {
        return values.hashCode();
    }
}
