/*
 * Lists the fields a search can target, member nickname and channel name, each holding the string
 * getValue returns.
 */
package app.channel.query;

public enum SearchTargetField {
    MEMBER_NICKNAME("member_nickname"),
    CHANNEL_NAME("channel_name");

    private final String value;

    SearchTargetField(final String value) { this.value = value; }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
