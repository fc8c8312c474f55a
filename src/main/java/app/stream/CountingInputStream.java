/*
 * Wraps an input stream, counting the bytes read and keeping a text copy of them. It tells a
 * listener the total once, when the source first reports its end. mark stores the current count so
 * that reset can roll it back. Skipped bytes are counted but not copied.
 */
package app.stream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.Charset;

public final class CountingInputStream extends InputStream {

    public StringBuffer captured;
    public InputStream source;
    public LengthListener listener;
    public long bytesRead = 0;
    /**
     * -1 means mark has not been called, and reset then throws.
     */
    public int markPosition = -1;
    /**
     * Limits the listener to one call even if the end of the stream is read again.
     */
    public boolean endReported = false;

    public CountingInputStream(InputStream source, LengthListener listener) {
        this.source = source;
        this.listener = listener;
        this.captured = new StringBuffer();
    }

    @Override
    public void mark(int readlimit) {
        source.mark(readlimit);
        this.markPosition = (int) bytesRead;
    }

    @Override
    public int read() throws IOException {
        int i = source.read();
        if (i != -1) {
            // Reading a 3-byte source one byte at a time counts 1, 2 and 3; the fourth read
            // returns -1, and the listener gets 3.
            bytesRead++;
        } else {
            if (!endReported) {
                endReported = true;
                listener.onStreamEnd(bytesRead);

            }
        }
        if (i != -1) {
            captured.append((char) i);
        }
        return i;
    }

    @Override
    public void reset() throws IOException {
        // Mark support is checked before the mark itself, so a source without mark support always
        // throws here.
        if (!source.markSupported()) {
            throw new IOException("Mark not supported");
        }
        if (markPosition == -1) {
            throw new IOException("Mark not set");
        }
        source.reset();
        // With a mark at 10 and reading up to 25, reset brings the count back to 10.
        this.bytesRead = markPosition;
    }

    @Override
    public long skip(long n) throws IOException {
        final long skip = source.skip(n);
        // Adds the number of bytes actually skipped, which can be less than n.
        bytesRead += skip;
        return skip;
    }

    @Override
    public int read(byte[] b, int off, int len) throws IOException {
        int read = source.read(b, off, len);
        // A read of 0 bytes adds nothing to the count and copies nothing.
        if (read != -1) {
            bytesRead += read;
        } else {
            if (!endReported) {
                endReported = true;
                listener.onStreamEnd(bytesRead);

            }
        }
        // Decodes only the bytes read in this call.
        if (read > 0) {
            captured.append(new String(b, off, read, Charset.forName("UTF-8")));
        }
        return read;
    }

    @Override
    public void close() throws IOException {
        // Closing does not notify the listener.
        source.close();
    }


    // Notified once, with the total byte count, when the wrapped stream reaches its end.
    public interface LengthListener {
        void onStreamEnd(final long bytesRead) throws IOException;
    }
}
