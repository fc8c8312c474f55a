/*
 * Names the three entry points into phone verification, each with a constant label returned by
 * getFrom.
 */
package app.ui.flow;

public enum VerificationFlow {
    SIGNUP("Registration"),
    PROFILE_DETAIL("Edit Phone"),
    ADD_DOCS("Document Upload");

    private final String from;

    private VerificationFlow(String from) {
        this.from = from;
    }

    public final String getFrom() {
        return this.from;
    }
}
