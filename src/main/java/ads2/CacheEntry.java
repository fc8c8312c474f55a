/*
 * Mutable holder pairing a payload with a timestamp and a tag.
 */
package ads2;

public final class CacheEntry {
    public Object payload;
    public long timestamp;
    public Object tag;
}
