/*
 * Names message kinds, each with the string code it carries. Its companion has no members, so this
 * enum offers no lookup from a string back to a constant.
 */
package app.channel;

public enum MessageType {
    ALL(""),
    USER("MESG"),
    FILE("FILE"),
    ADMIN("ADMM");
    
    public static final Companion Companion;
    private final String value;

    private MessageType(String value) {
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
