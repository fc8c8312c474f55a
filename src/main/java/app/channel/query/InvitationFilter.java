/*
 * Lists invitation filters for channels, each holding a string returned by getValue, plus a second
 * form with the _only suffix dropped.
 */
package app.channel.query;

public enum InvitationFilter {
    ALL("all"),
    INVITED("invited_only"),
    INVITED_BY_FRIEND("invited_by_friend"),
    INVITED_BY_NON_FRIEND("invited_by_non_friend"),
    JOINED("joined_only");

    private final String value;

    InvitationFilter(final String value) { this.value = value; }

    public final String getValueWithoutOnly$sendbird_release() {
        String valWithoutOnly;
        // INVITED gives invited and JOINED gives joined; ALL, INVITED_BY_FRIEND and
        // INVITED_BY_NON_FRIEND have no _only suffix and keep their value as is.
        switch (this) {
            case INVITED: valWithoutOnly = "invited"; break;
            case JOINED: valWithoutOnly = "joined"; break;
            default: valWithoutOnly = this.value;
        }
        return valWithoutOnly;
    }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
