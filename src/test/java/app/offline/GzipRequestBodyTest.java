package app.offline;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.GzipSource;
import okio.Okio;

import org.junit.Test;

/** The monitoring SDK's upload body (app/offline): the batch goes out gzipped, with the batch's own content type. */
public class GzipRequestBodyTest {

    @Test
    public void theBatchIsSentGzipped() throws Exception {
        String batch = "[{\"type\":\"view\",\"view\":{\"url\":\"HomeActivity\"}}]";
        RequestBody body = new GzipRequestBody(RequestBody.create(MediaType.get("text/plain;charset=UTF-8"), batch));
        Buffer sent = new Buffer();
        body.writeTo(sent);

        assertEquals((byte) 0x1f, sent.getByte(0)); // the gzip magic
        assertEquals((byte) 0x8b, sent.getByte(1));
        assertEquals(batch, Okio.buffer(new GzipSource(sent)).readString(StandardCharsets.UTF_8));
        assertEquals("text/plain;charset=UTF-8", body.contentType().toString());
        assertEquals(-1L, body.contentLength());
    }
}
