package app.offline;

/**
 * The outcome a BlobParser reports for one blob.
 */
public enum ParseResult {
    SUCCESS
}
