/* Stand-in for the mobile-ads SDK's typed flag (not served; ads2 stays out of the build): a key and its default value. */
package ads2;

/**
 * An ads SDK flag: its key and the value it has while no remote value is set for the key.
 */
public final class FeatureFlag<T> {
    public final String key;
    public final T defaultValue;

    private FeatureFlag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    public static <T> FeatureFlag<T> create(String key, T defaultValue) {
        return new FeatureFlag<>(key, defaultValue);
    }

    public T get() {
        return defaultValue;
    }
}
