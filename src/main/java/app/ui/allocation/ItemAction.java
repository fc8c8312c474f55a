/*
 * Actions on an allocation item, each carrying the raw string getRaw returns.
 */
package app.ui.allocation;

public enum ItemAction {
    REMOVE("remove"),
    RESTORE("restore"),
    MARK_PRIMARY("mark_as_primary");

    ItemAction(final String raw) {
        this.raw = raw;
    }

    private final String raw;

    public final String getRaw() {
        return raw;
    }
}
