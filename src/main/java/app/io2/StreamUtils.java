/*
 * Stream helpers that either read a stream to its end into a byte array or fill a buffer range as
 * far as the stream allows.
 */
package app.io2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class StreamUtils {
  public static byte[] readAllBytes(InputStream inputStream) throws IOException {
    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
    byte[] buffer = new byte[4096];
    while (true) {
      // Reads 4096-byte chunks until read returns -1; an empty stream gives an empty array, and
      // the stream is left open.
      int read = inputStream.read(buffer, 0, 4096);
      if (read < 0) {
        return byteArrayOutputStream.toByteArray();
      }
      byteArrayOutputStream.write(buffer, 0, read);
    }
  }

  // Returns the number of bytes read; less than length only when the stream ends first.
  public static int readFully(InputStream inputStream, byte[] buffer, int offset, int length)
      throws IOException {
    int total = 0;
    // Repeats reads because one read may return fewer bytes than asked, e.g. length 10 met by
    // reads of 4 and 6 returns 10, while 4 followed by end of stream returns 4; length 0 reads
    // nothing.
    while (total < length) {
      int read = inputStream.read(buffer, offset + total, length - total);
      if (read < 0) {
        break;
      }
      total += read;
    }
    return total;
  }
}
