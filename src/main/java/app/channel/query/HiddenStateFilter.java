/*
 * Lists the hidden-state filters for channels, each holding the string that getValue returns; the
 * names need not match those strings, as UNHIDDEN maps to unhidden_only.
 */
package app.channel.query;

public enum HiddenStateFilter {
    ALL("all"),
    UNHIDDEN("unhidden_only"),
    HIDDEN("hidden_only"),
    HIDDEN_ALLOW_AUTO_UNHIDE("hidden_allow_auto_unhide"),
    HIDDEN_PREVENT_AUTO_UNHIDE("hidden_prevent_auto_unhide");

    private final String value;

    HiddenStateFilter(final String value) {
        this.value = value;
    }

    public final String getValue() {
        return value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {}
}
