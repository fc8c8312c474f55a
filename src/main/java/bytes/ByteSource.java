/*
 * An abstract byte source that reads a block by offset and length, or opens a sequential stream.
 */
package bytes;

import java.io.IOException;
import java.io.InputStream;

public abstract class ByteSource {
    public abstract byte[] readBlock(long offset, int length) throws IOException;

    public abstract InputStream openStream() throws IOException;
}
