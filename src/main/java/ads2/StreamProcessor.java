package ads2;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * A processor of bytes read from a ReadableSource, identified by its type name.
 */
public interface StreamProcessor {

    /**
     * Processes the given bytes read from the source.
     * @param data the source being read.
     * @param bytes the bytes read.
     * @param offset the position of the bytes.
     * @param listener the transfer listener.
     * @throws IOException on an I/O failure.
     */
    void transfer(final ReadableSource data, final ByteBuffer bytes,
                  final long offset, final TransferListener listener) throws IOException;

    /**
     * Called to push out any state held from earlier transfer calls.
     */
    void flush();

    /**
     * Returns the type this processor handles.
     * @return the type name
     */
    String getType();
}
