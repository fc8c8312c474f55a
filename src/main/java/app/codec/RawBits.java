/*
 * Op holding a fixed code of at most 16 bits, such as a latch, shift or offset, which write
 * appends unchanged.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class RawBits extends EncodeOp {

    public final short value;
    public final short bitCount;

    public RawBits(EncodeOp parent, int value, int bitCount) {
        super(parent);
        // Narrowed to short; a value using more than 16 bits loses its high bits.
        this.value = (short) value;
        this.bitCount = (short) bitCount;
    }

    @Override
    public final String toString() {
        // A marker bit above the value keeps leading zeros in toBinaryString, and substring(1)
        // then drops it: value 3 with bitCount 5 gives 100011, shown as <00011>.
        String b = Integer.toBinaryString(value & ((1 << bitCount) - 1) | 1 << bitCount | 1 << bitCount);
        return '<' + b.substring(1) + '>';
    }

    @Override
    public final void write(BitArray b, byte[] data) {
        b.appendBits(value, bitCount);
    }
}
