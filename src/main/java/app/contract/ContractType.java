/*
 * Enumerates contract kinds, each paired with a raw string from getRawValue; the raw strings mix
 * lowercase words with title-case phrases such as "Current Contract", and UNKNOWN maps to
 * "UNKNOWN".
 */
package app.contract;

public enum ContractType {
    INSURANCE("insurance"),
    INSPECTION("inspection"),
    REGISTRATION("registration"),
    CURRENT_CONTRACT("Current Contract"),
    PENDING_CONTRACT("Pending Contract"),
    EXTENSION("Extension"),
    UNKNOWN("UNKNOWN");

    public static final Companion Companion = new Companion();
    private final String rawValue;

    ContractType(String rawValue) {
        this.rawValue = rawValue;
    }

    public final String getRawValue() {
        return rawValue;
    }

    public static final class Companion {
    }
}
