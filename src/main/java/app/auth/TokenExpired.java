package app.auth;

/**
 * The link user's token has expired: an error event carrying it opens the token-expired screen
 * instead of the error screen (FormUploadsKt.showEventError).
 */
public final class TokenExpired extends RuntimeException {
    public TokenExpired() {
        super("The user token has expired");
    }
}
