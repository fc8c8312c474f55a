/*
 * Sink for one encoded value, written as a boolean or a string.
 */
package app.encoding;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext addBoolean(boolean z) throws IOException;

    ValueEncoderContext addString(String str) throws IOException;
}
