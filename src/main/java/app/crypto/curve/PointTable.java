/*
 * Lookup table of elliptic-curve points, each stored as fixed-width unsigned big-endian x and y
 * coordinates in one flat byte array. lookupVar reads a single entry directly. lookup scans every
 * entry and masks in the match, so its memory access pattern does not depend on the index.
 */
package app.crypto.curve;

import java.math.BigInteger;

import org.bouncycastle.math.ec.AbstractECLookupTable;
import org.bouncycastle.math.ec.ECCurve;
import org.bouncycastle.math.ec.ECPoint;

public final class PointTable extends AbstractECLookupTable {
    public final ECCurve curve;
    public final int pointCount;
    public final int coordinateLength;
    /**
     * Entry i starts at byte i*2*coordinateLength and holds x, then y; for example, a
     * coordinateLength of 32 puts entry 3 at offset 192, with its y at 224.
     */
    public final byte[] data;

    @Override
    public ECPoint lookupVar(int index) {
        int skip = index * this.coordinateLength * 2;
        byte[] x = new byte[this.coordinateLength];
        byte[] y = new byte[this.coordinateLength];
        for (int j = 0; j < this.coordinateLength; ++j) {
            x[j] = this.data[skip + j];
            y[j] = this.data[skip + this.coordinateLength + j];
        }
        return this.fromCoordinates(x, y);
    }

    @Override
    public ECPoint lookup(int blockIndex) {
        byte[] x = new byte[this.coordinateLength];
        byte[] y = new byte[this.coordinateLength];
        int offset = 0;
        for (int point = 0; point < this.pointCount; ++point) {
            // all bits set only when point == blockIndex, so every entry is read
            int mask = (point ^ blockIndex) - 1 >> 31;
            for (int j = 0; j < this.coordinateLength; ++j) {
                // A mask of -1 XORs the entry's bytes into the zero-filled arrays; a mask of 0
                // leaves them unchanged.
                x[j] = (byte)(x[j] ^ mask & this.data[offset + j]);
                y[j] = (byte)(y[j] ^ mask & this.data[offset + this.coordinateLength + j]);
            }
            offset += this.coordinateLength * 2;
        }
        return this.fromCoordinates(x, y);
    }

    public ECPoint fromCoordinates(byte[] x, byte[] y) {
        // Signum 1 reads each byte array as a non-negative magnitude, so a high first byte never
        // makes a coordinate negative.
        return this.curve.createPoint(new BigInteger(1, x), new BigInteger(1, y));
    }

    @Override
    public int getSize() {
        return this.pointCount;
    }

    public PointTable(ECCurve curve, int pointCount, int coordinateLength, byte[] data) {
        this.curve = curve;
        this.pointCount = pointCount;
        this.coordinateLength = coordinateLength;
        this.data = data;
    }
}
