/*
 * Account kinds for allocation actions, each holding a raw string returned by getRaw.
 */
package app.ui.allocation;

public enum AccountType {
    BANK_ACCOUNT("bank_account"),
    CARD("card");

    AccountType(final String raw) {
        this.raw = raw;
    }

    private final String raw;

    public final String getRaw() {
        return raw;
    }
}
