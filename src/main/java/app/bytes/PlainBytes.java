/*
 * Wraps bytes in a SPHINCS key parameter flagged non-private, cloning them when constructed and
 * again on every copyData call.
 */
package app.bytes;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

public final class PlainBytes extends SPHINCSKeyParameters {

    public final byte[] data;

    public PlainBytes(byte[] bytes, String hint) {
        super(false, hint);
        data = Arrays.clone(bytes);
    }

    public final byte[] copyData() {
        return Arrays.clone(data);
    }
}
