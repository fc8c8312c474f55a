/*
 * Lists the unread filters, all or unread_message, each holding the string that getValue returns
 * unchanged.
 */
package app.channel.query;

public enum UnreadFilter {
    ALL("all"),
    UNREAD_MESSAGE("unread_message");

    private final String value;

    UnreadFilter(final String value) { this.value = value; }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
