package dorvelor;

import java.math.BigInteger;

import org.bouncycastle.math.ec.ECCurve;

/**
 * Converts big integers to fixed-length byte arrays for curve encodings.
 */
public final class EcCoding {

    /**
     * Number of bytes needed for a field element of the given curve.
     */
    public final int getByteLength(ECCurve curve) {
        // Bits are rounded up to bytes, e.g. a 521-bit field gives 528/8 = 66.
        int oneConstruct = (curve.getFieldSize() + 7) / 8;
        return oneConstruct;
    }

    /**
     * Returns the two's-complement bytes of {@code val} as exactly
     * {@code size} bytes, keeping the low-order bytes when too long
     * and padding with leading zeros when too short.
     */
    public final byte[] toFixedBytes(BigInteger val, int size) {
        byte[] data = val.toByteArray();
        // Too long means the high-order bytes are cut off. For example, toByteArray gives 33 bytes
        // for a 256-bit value with its top bit set, because of the extra sign byte, and this keeps
        // the low 32.
        if (size < data.length) {
            byte[] block = new byte[size];
            System.arraycopy(
                    data,
                    (data.length - block.length),
                    block,
                    0,
                    block.length
            );
            return (block);
        }

        // Too short means leading zero bytes are added until size is reached.
        if (size > data.length) {
            byte[] block = new byte[size];
            System.arraycopy(
                    data,
                    0,
                    block,
                    (block.length - data.length),
                    data.length
            );
            return (block);
        }

        // The array from toByteArray is returned itself when it already has the exact length.
        return (data);
    }
}
