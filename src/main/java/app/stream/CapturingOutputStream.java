/*
 * Passes every written byte on to a target stream, counting the bytes and keeping a text copy of
 * them in a StringBuffer. flush and close only pass through, and the copy can still be read after
 * close.
 */
package app.stream;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

public final class CapturingOutputStream extends OutputStream {
    public final StringBuffer captured;
    public final OutputStream target;
    public Long bytesWritten = 0L;

    public CapturingOutputStream(OutputStream target) {
        this.target = target;
        this.captured = new StringBuffer();
    }

    @Override
    public void write(int oneByte) throws IOException {
        // The target is written first, so if it throws, neither the count nor the copy changes.
        target.write(oneByte);
        bytesWritten++;
        // Maps one byte to one char by value, without the UTF-8 decoding that the array write
        // uses.
        captured.append((char) oneByte);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        target.write(b, off, len);
        // Counts len; the text capture below decodes the same slice.
        bytesWritten = bytesWritten + len;
        captured.append(new String(b, off, len, Charset.forName("UTF-8")));
    }

    @Override
    public void flush() throws IOException {
        target.flush();
    }

    @Override
    public void close() throws IOException {
        target.close();
    }
}
