/*
 * Output sink that hashes whatever is written into the Digest and stores nothing. write(byte[])
 * reaches the ranged write through OutputStream.
 */
package io.digest;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.Digest;

public final class DigestOutputStream extends OutputStream {
    public Digest digest;

    public DigestOutputStream (Digest digest) {
        super();
        this.digest = digest;
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits are hashed, so 0x1FF adds the byte 0xFF.
        digest.update((byte) b);
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        digest.update(b, offset, len);
    }
}
