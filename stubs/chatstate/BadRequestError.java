// Stand-in for the support-chat SDK (not served): a request the server refused.
package chatstate;

public final class BadRequestError {
    public final String message;

    public BadRequestError(String message) {
        this.message = message;
    }
}
