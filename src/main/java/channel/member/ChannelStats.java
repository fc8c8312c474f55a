/*
 * Mutable holder of a shared concurrent map plus a timestamp and item, byte and error counters.
 */
package channel.member;

import java.util.concurrent.ConcurrentHashMap;

public final class ChannelStats {
    public final ConcurrentHashMap entries = new ConcurrentHashMap<>();

    public long timestamp;
    public int itemCount;

    public int byteCount;

    public int errorCount;
}
