package ads2;

/**
 * Holds the bytes an escaper walks through (app.support.AppHelpers.escapeString).
 */
public final class ByteReader {
    public final Object source;

    public ByteReader(Object source) {
        this.source = source;
    }
}
