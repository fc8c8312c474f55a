/*
 * Enumerates contract document sources, each paired with a raw string value, "google" or "none",
 * that getRawValue returns.
 */
package app.contract;

public enum ContractDocumentSource {
    GOOGLE_DOCS("google"),
    NONE("none");

    public static final Companion Companion = new Companion();
    private final String rawValue;

    ContractDocumentSource(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }

    public static final class Companion {
    }
}
