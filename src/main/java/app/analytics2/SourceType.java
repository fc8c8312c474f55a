/*
 * Two source kinds, each carrying the lowercase string that getType returns.
 */
package app.analytics2;

public enum SourceType {
    WEB("web"),
    SDK("sdk");

    private final String type;

    private SourceType(final String type) {
        this.type = type;
    }

    public final String getType() {
        return this.type;
    }
}
