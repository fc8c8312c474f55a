/*
 * Reads LF- or CRLF-terminated ASCII lines from a stream through an 8192-byte buffer whose unread
 * bytes lie between pos and end. readLine scans those bytes for a line feed and refills through
 * fillBuffer when they run out. A line that spans refills is collected in a growing byte stream.
 * readLine and close lock the wrapped stream, and close nulls the buffer to mark the reader
 * closed.
 */
package app.io;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
  public final InputStream in;
  public final Charset charset;

  public byte[] buffer;
  public int pos;
  public int end;

  public LineReader(InputStream in, Charset charset) {
    if (null == charset) throw new NullPointerException();
    if (!charset.equals(FileUtils.US_ASCII)) {
      throw new IllegalArgumentException("Unsupported encoding");
    }

    this.in = in;
    this.charset = charset;
    this.buffer = new byte[8192];
  }

  public void fillBuffer() throws IOException {
    int result = in.read(buffer, 0, buffer.length);
    // End of stream surfaces as EOFException, also when bytes of an unfinished line are pending.
    if (result == -1) throw new EOFException();
    pos = 0;
    end = result;
  }

  public String readLine() throws IOException {
    synchronized (in) {
      if (buffer == null) throw new IOException("LineReader is closed");
      if (pos >= end) fillBuffer();
      for (int i = pos; i != end; ++i) {
        if (buffer[i] == '\n') {
          // A CR just before the LF is dropped: for bytes "hi\r\n" at pos 0, i is 3 and lineEnd is
          // 2, giving "hi".
          int lineEnd = (i != pos && buffer[i - 1] == '\r') ? i - 1 : i;
          String res = new String(buffer, pos, lineEnd - pos, charset.name());
          pos = i + 1;
          return res;
        }
      }

      ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
        @Override
        public String toString() {
          // Drops a CR that ended an earlier chunk when its LF starts the next one: "ab\r"
          // followed by "\n" yields "ab".
          int length = (count > 0 && buf[count - 1] == '\r') ? count - 1 : count;
          try {
            return new String(buf, 0, length, charset.name());
          } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
          }
        }
      };
      while (true) {
        out.write(buffer, pos, end - pos);
        // Marks the buffer empty before refilling, so if the read throws, the next readLine
        // refills instead of rereading bytes already copied into out.
        end = -1;
        fillBuffer();

        for (int i = pos; i != end; ++i) {
          if (buffer[i] == '\n') {
            if (i != pos) out.write(buffer, pos, i - pos);
            pos = i + 1;
            return out.toString();
          }
        }
      }
    }
  }

  @Override
  public void close() throws IOException {
    synchronized (in) {
      if (buffer != null) {
        buffer = null;
        in.close();
      }
    }
  }
}
