/*
 * Op that writes a run of input bytes preceded by length headers: a run of up to 31 gets one 5-bit
 * length, a run of 32 to 62 gets a second header before byte 31, and a longer run gets a single
 * header with a 16-bit field of length - 31. For example, 100 bytes write 31 in 5 bits, 69 in 16
 * bits, then 800 data bits, 821 in all.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public final class LiteralRun extends EncodeOp {

    /**
     * Stored as shorts, so start and length must fit in the signed 16-bit range.
     */
    public final short start;
    public final short length;

    public LiteralRun(EncodeOp parent, int start, int length) {
        super(parent);
        this.start = (short) start;
        this.length = (short) length;
    }

    @Override
    public final void write(BitArray b, byte[] data) {
        for (int i = 0; i < length; i++) {
            // length header before the first byte and, for runs of 32 to 62 bytes, again before byte 31
            if (i == 0 || (i == 31 && length <= 62)) {
                b.appendBits(31, 5);
                if (length > 62) {
                    b.appendBits(length - 31, 16);
                }
                else if (i == 0) {
                    b.appendBits(Math.min(length, 31), 5);
                }
                else {
                    b.appendBits(length - 31, 5);
                }
            }
            // appendBits takes only the low 8 bits, so a negative byte value still writes its
            // eight bits.
            b.appendBits(data[start + i], 8);
        }
    }

    @Override
    public final String toString() {
        // Shows an inclusive range: start 7 with length 3 prints <7::9>.
        return '<' + "" + start + "::" + (start + length - 1) + '>';
    }
}
