/*
 * Holds one shared zero-length byte array; being empty, it has no contents for a caller to change.
 */
package ads2;

public final class EmptyBytes {

    public static final byte[] EMPTY = new byte[0];
}
