/*
 * Named cache option with a default value, identified by its key string alone. Options hands the
 * updater the key bytes and the stored value so they can be mixed into a disk-cache digest. The
 * encoded key is cached in keyBytes.
 */
package app.cache3;

import android.text.TextUtils;

import androidx.camera.core.StringBuilderFactory;

import java.security.MessageDigest;

public final class Option<T> {
    public final T value;
    public final String key;
    public final OptionUpdater<T> updater;
    /**
     * Filled lazily by Options.updateDiskCacheKey; volatile so that other threads see the filled
     * array, and a racing recomputation only produces equal bytes.
     */
    public volatile byte[] keyBytes;

    /**
     * Adds nothing to the digest, so options made with of() leave the disk cache key unchanged.
     */
    public static final OptionUpdater EMPTY_UPDATER = new OptionUpdater<Object>() {
        @Override
        public final void update(byte[] keyBytes, Object value, MessageDigest messageDigest) {
        }
    };

    public static <T> Option<T> of(String key, T value) {
        return new Option<>(key, value, EMPTY_UPDATER);
    }

    @SuppressWarnings({"unchecked", "WeakerAccess"})
    public Option(String key, T value, OptionUpdater<T> updater) {
        // Null or empty keys are rejected because equality and hashing depend only on the key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException("Must not be null or empty");
        }
        this.key = key;
        this.value = value;
        this.updater = updater;
    }

    @Override
    public final boolean equals(Object o) {
        if (o instanceof Option) {
            Option<?> other = (Option<?>) o;
            // Value and updater are ignored, so two options with the same key are equal even if
            // their defaults differ.
            return key.equals(other.key);
        }
        return false;
    }

    @Override
    public final String toString() {
        return StringBuilderFactory.create("Option{key='")
                .append(key).append('\'').append('}').toString();
    }

    @Override
    public final int hashCode() {
        return key.hashCode();
    }

    public interface OptionUpdater<T> {
        void update(byte[] keyBytes, T value, MessageDigest messageDigest);
    }
}
