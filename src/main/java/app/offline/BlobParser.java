package app.offline;

/**
 * Turns one stored blob into a ForgotPasswordParentProvider.
 */
public interface BlobParser {
    public ForgotPasswordParentProvider parse(byte[] blob);
}
