/*
 * Duplicates every write, flush and close onto two OutputStreams, first and then second.
 */
package app.io2;

import java.io.IOException;
import java.io.OutputStream;

public final class TeeOutputStream extends OutputStream {
  public OutputStream first;
  public OutputStream second;

  public TeeOutputStream(OutputStream firstStream, OutputStream secondStream) {
    first = firstStream;
    second = secondStream;
  }

  @Override
  public final void close() throws IOException {
    // Calls run in order without catching, so an exception from the first stream ends the call
    // before the second stream is touched.
    first.close();
    second.close();
  }

  @Override
  public final void flush() throws IOException {
    first.flush();
    second.flush();
  }

  @Override
  public final void write(int b) throws IOException {
    first.write(b);
    second.write(b);
  }

  @Override
  public final void write(byte[] buffer) throws IOException {
    first.write(buffer);
    second.write(buffer);
  }

  @Override
  public final void write(byte[] buffer, int offset, int length) throws IOException {
    first.write(buffer, offset, length);
    second.write(buffer, offset, length);
  }
}
