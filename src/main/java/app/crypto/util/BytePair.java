/*
 * Pairs two byte arrays as one value; the constructor stores the given references without copying
 * them.
 */
package app.crypto.util;

public final class BytePair {
    public final byte[] first;
    public final byte[] second;

    public BytePair(byte[] first, byte[] second) {
        this.first = first;
        this.second = second;
    }
}
