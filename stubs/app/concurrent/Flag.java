/*
 * Stand-in for the measurement SDK's typed flag that app.concurrent.TimeHelper names
 * (Flags.baseFlag): a key and its default value.
 */
package app.concurrent;

public final class Flag<T> {
    public final String key;
    public final T defaultValue;

    public Flag(String key, T defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }
}
