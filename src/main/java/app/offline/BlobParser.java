package app.offline;

/**
 * Turns one stored blob into a ParseResult.
 */
public interface BlobParser {
    public ParseResult parse(byte[] blob);
}
