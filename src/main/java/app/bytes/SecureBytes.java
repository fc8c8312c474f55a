/*
 * Wraps bytes in a SPHINCS key parameter flagged private, cloning them when constructed and again
 * on every copyData call.
 */
package app.bytes;

import org.bouncycastle.util.Arrays;

import org.bouncycastle.pqc.crypto.sphincs.SPHINCSKeyParameters;

public final class SecureBytes extends SPHINCSKeyParameters {

    public final byte[] data;

    public SecureBytes(byte[] bytes, String hint) {
        super(true, hint);
        data = Arrays.clone(bytes);
    }

    public final byte[] copyData() {
        return Arrays.clone(data);
    }
}
