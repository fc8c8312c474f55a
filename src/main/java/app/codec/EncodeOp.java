/*
 * Base of a backward-linked chain of encoding steps: each op points to its parent and write
 * appends only its own bits, so producing a full output means writing parents before children.
 * EMPTY is a parentless zero-length RawBits used to start a chain.
 */
package app.codec;

import com.google.zxing.common.BitArray;

public abstract class EncodeOp {

    public static final RawBits EMPTY = new RawBits(null, 0, 0);

    public final EncodeOp parent;

    public EncodeOp(EncodeOp parent) {
        this.parent = parent;
    }

    public abstract void write(BitArray b, byte[] data);
}
