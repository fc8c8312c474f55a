/*
 * Pairs a String key with a value of any type in two final public fields.
 */
package app.response;

public class KeyValuePair {
    public final Object value;
    public final String key;

    public KeyValuePair(String key, Object value) {
        this.value = value;
        this.key = key;
    }
}
