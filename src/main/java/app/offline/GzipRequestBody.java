/*
 * Wraps another request body so that its bytes are gzip-compressed as they are written, keeping
 * the wrapped body's content type and reporting an unknown length.
 */
package app.offline;

import okio.BufferedSink;
import okio.GzipSink;
import okio.RealBufferedSink;
import okio.Okio;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public final class GzipRequestBody extends RequestBody {

    public final RequestBody body;

    public GzipRequestBody(okhttp3.RequestBody body) {
        this.body = body;
    }

    // The compressed size is not known in advance.
    @Override
    public final long contentLength() {
        return -1L;
    }

    @Override
    public final MediaType contentType() {
        return this.body.contentType();
    }

    @Override
    public final void writeTo(BufferedSink sink) throws IOException {
        // Compressed output flows into the given sink, and closing the wrapper at the end writes
        // out the gzip trailer.
        BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
        this.body.writeTo(gzipSink);
        ((RealBufferedSink) gzipSink).close();
    }
}
