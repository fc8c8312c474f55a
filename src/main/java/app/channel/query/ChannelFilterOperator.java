/*
 * Lists the two ways to combine filters, AND and OR, each holding the lowercase string that
 * getValue returns.
 */
package app.channel.query;

public enum ChannelFilterOperator {
    AND("and"),
    OR("or");

    private final String value;

    ChannelFilterOperator(final String str) { this.value = str; }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
