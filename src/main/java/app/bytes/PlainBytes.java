package app.bytes;

import arrays.ArrayHashing;

import keys.KeyMaterial;

public final class PlainBytes extends KeyMaterial {

    public final byte[] data;

    public PlainBytes(byte[] bytes, String hint) {
        // Passes false where SecureBytes passes true; otherwise the two classes match.
        super(false, hint);
        data = ArrayHashing.copy(bytes);
    }

    @Override
    public final byte[] copyData() {
        return ArrayHashing.copy(data);
    }
}
