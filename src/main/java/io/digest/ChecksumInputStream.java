/*
 * Input filter that feeds every byte read from the wrapped stream into a BouncyCastle Mac, so the
 * Mac covers exactly the data the caller consumed. The stream never finalizes the Mac.
 */
package io.digest;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.Mac;

public final class ChecksumInputStream extends FilterInputStream {
    public Mac digest;

    public ChecksumInputStream (InputStream stream, Mac digest) {
        super(stream);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException {
        int r = in.read();
        // The -1 returned at end of stream is not fed to the Mac.
        if (r >= 0) {
            digest.update((byte) r);
        }
        return r;
    }

    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
        int read = in.read(b, offset, len);
        // A zero-byte read calls update with length 0; -1 is skipped.
        if (read >= 0) {
            digest.update(b, offset, read);
        }
        return read;
    }
}
