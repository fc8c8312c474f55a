/*
 * A ByteSource over an in-memory array. Blocks are copied out of the array after a bounds check,
 * and streams read the same array from its start.
 */
package bytes;

import androidx.recyclerview.widget.StringBuilderHelpers;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ByteArraySource
extends ByteSource {
    public final byte[] data;

    public ByteArraySource(byte[] data) {
        this.data = data;
    }

    @Override
    public byte[] readBlock(long offset, int length) throws IOException {
        long end;
        int start = (int)offset;
        // The end is computed as a long so that start + length cannot overflow an int; for
        // example, with 10 bytes, offset 8 and length 4 give an end of 12, which is over 10, so an
        // IOException is thrown.
        if (start < 0 || length < 0 || (end = (long)start + (long)length) > (long)this.data.length) {
            StringBuilder stringBuilder = StringBuilderHelpers.start("Could not read block (block start: ", start, ", block length: ", length, ", data length: ");
            stringBuilder.append(this.data.length);
            stringBuilder.append(").");
            throw new IOException(stringBuilder.toString());
        }
        byte[] block = new byte[length];
        System.arraycopy(this.data, start, block, 0, length);
        return block;
    }

    @Override
    public InputStream openStream() {
        // Each call returns a fresh stream positioned at byte 0 that reads the shared array
        // directly.
        return new ByteArrayInputStream(this.data);
    }
}
