/*
 * Enumerates payload compression choices, each with a fixed integer code: 0 for none and 1 for
 * gzip.
 */
package sendbird.request;

public enum Compression {
    NONE(0),
    GZIP(1);
    
    private final int code;

    private Compression(int code) {
        this.code = code;
    }

    public final int getCode() {
        return this.code;
    }
}
