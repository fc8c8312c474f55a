/*
 * Lists the access choices all, public and private, each paired with the lowercase string that
 * getValue returns unchanged.
 */
package app.channel.query;

public enum ChannelAccessType {
    ALL("all"),
    PUBLIC("public"),
    PRIVATE("private");

    private final String value;

    ChannelAccessType(final String value) { this.value = value; }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
