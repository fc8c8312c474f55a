/*
 * Input filter that passes each byte read from the wrapped stream into a BouncyCastle Digest as it
 * is read. The stream never finalizes the digest; the digest field holds the running state.
 */
package io.digest;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.bouncycastle.crypto.Digest;

public final class DigestInputStream extends FilterInputStream {
    public Digest digest;

    public DigestInputStream (InputStream stream, Digest digest) {
        super(stream);
        this.digest = digest;
    }

    @Override
    public int read() throws IOException {
        int b2 = in.read();
        // The -1 returned at end of stream is not hashed.
        if (b2 >= 0) {
            digest.update((byte) b2);
        }
        return b2;
    }

    @Override
    public int read(byte[] b, int offset, int len) throws IOException {
        int read = in.read(b, offset, len);
        // update runs only when at least one byte arrived; both 0 and -1 skip it.
        if (read > 0) {
            digest.update(b, offset, read);
        }
        return read;
    }
}
