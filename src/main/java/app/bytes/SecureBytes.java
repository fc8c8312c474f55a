package app.bytes;

import arrays.ArrayHashing;

import keys.KeyMaterial;

public final class SecureBytes extends KeyMaterial {

    public final byte[] data;

    public SecureBytes(byte[] bytes, String hint) {
        super(true, hint);
        // The input array is copied, so later changes by the caller don't reach this key material.
        data = ArrayHashing.copy(bytes);
    }

    @Override
    public final byte[] copyData() {
        return ArrayHashing.copy(data);
    }
}
