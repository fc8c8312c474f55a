// Stand-in for the support-chat SDK (not served): why a session could not start.
package chatstate;

public final class FailureReason {
    public final String message;

    public FailureReason(String message) {
        this.message = message;
    }
}
