/*
 * Defines three reply modes, each holding a fixed lowercase string; the Companion holds no
 * members.
 */
package app.message.model;

public enum ReplyType {
    NONE("none"),
    ALL("all"),
    ONLY_REPLY_TO_CHANNEL("only_reply_to_channel");
    
    public static final Companion Companion;
    /**
     * The lowercase string given to each constant, returned unchanged by getValue.
     */
    private final String value;

    public static final class Companion {
    }

    static {
        Companion = new Companion();
    }

    private ReplyType(String str) {
        this.value = str;
    }

    public final String getValue() {
        return this.value;
    }
}
