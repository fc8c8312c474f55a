/*
 * Output sink that keeps no data: every written byte goes only into the Mac. write(byte[]) reaches
 * the ranged write through OutputStream.
 */
package io.digest;

import java.io.IOException;
import java.io.OutputStream;

import org.bouncycastle.crypto.Mac;

public final class ChecksumOutputStream extends OutputStream {
    public Mac digest;

    public ChecksumOutputStream (Mac digest) {
        super();
        this.digest = digest;
    }

    @Override
    public void write(int b) throws IOException {
        // Only the low 8 bits count, so writing 0x1FF adds the byte 0xFF.
        digest.update((byte) b);
    }

    @Override
    public void write(byte[] b, int offset, int len) throws IOException {
        digest.update(b, offset, len);
    }
}
