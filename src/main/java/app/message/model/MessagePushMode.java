/*
 * Defines two push modes, each holding a fixed lowercase string; the empty Companion adds no
 * lookup from string back to mode.
 */
package app.message.model;

public enum MessagePushMode {
    DEFAULT("default"),
    SUPPRESS("suppress");
    
    public static final Companion Companion;
    /**
     * The lowercase string given to each constant, returned by getValue.
     */
    private final String value;

    public static final class Companion {
    }

    static {
        Companion = new Companion();
    }

    private MessagePushMode(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
