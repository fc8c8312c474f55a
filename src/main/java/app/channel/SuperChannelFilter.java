/*
 * Filter choices for super, broadcast and exclusive channels, each tied to the string that
 * getValue returns. The companion is empty, so this enum offers no parsing back from a string.
 */
package app.channel;

public enum SuperChannelFilter {
    ALL("all"),
    SUPER_CHANNEL_ONLY("super"),
    BROADCAST_CHANNEL_ONLY("broadcast_only"),
    EXCLUSIVE_CHANNEL_ONLY("exclusive_only"),
    NONSUPER_CHANNEL_ONLY("nonsuper");
    
    public static final Companion Companion;
    private final String value;

    private SuperChannelFilter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
    static {
        Companion = new Companion();
    }

    public static final class Companion {
    }

}
