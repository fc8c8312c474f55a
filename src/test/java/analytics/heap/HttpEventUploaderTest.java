/*
 * Runs HttpEventUploader against an HttpServer on the loopback address and checks the request and
 * the reply in one pass. The handler records the Content-Type header, gunzips the body, parses it
 * as a StringValue and answers "got " plus its value. So the answer "got page view" shows that the
 * uploader compressed and sent the message and that it parsed the reply with the given parser. The
 * callback stores the code, the parsed value and any exception in holders. The assertions read
 * them right after upload, so they rely on the callback having run by then.
 */
package analytics.heap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.events.ProtoRequest;

import com.google.protobuf.StringValue;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.atomic.AtomicReference;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analytics uploader posts the gzipped message and hands the parsed answer to the request. */
@RunWith(RobolectricTestRunner.class)
public class HttpEventUploaderTest {
    @Test
    public void postsGzippedMessageAndParsesTheAnswer() throws Exception {
        AtomicReference<String> contentType = new AtomicReference<>();
        // Port 0 lets the system pick a free port, and the URL is later built from the port
        // actually bound.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/api/integrations/android/track", exchange -> {
            contentType.set(exchange.getRequestHeaders().getFirst("Content-Type"));
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // GZIPInputStream throws if the body is not gzip data, so the test also fails on an
            // uncompressed upload.
            try (InputStream in = new GZIPInputStream(exchange.getRequestBody())) {
                byte[] buffer = new byte[1024];
                // Reads until read returns -1, the end of the body.
                for (int n; (n = in.read(buffer)) != -1; ) body.write(buffer, 0, n);
            }
            byte[] answer = StringValue.newBuilder()
                    .setValue("got " + StringValue.parseFrom(body.toByteArray()).getValue()).build().toByteArray();
            // The exact length is sent, so the reply carries a fixed content length.
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.start();
        try {
            URL url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/api/integrations/android/track");
            HttpEventUploader<StringValue, StringValue> uploader = new HttpEventUploader<>(url, -1, -1, null);
            AtomicReference<String> answer = new AtomicReference<>();
            AtomicReference<Exception> error = new AtomicReference<>();
            // A one-element array, so the lambda can write the code.
            int[] code = {0};
            uploader.upload(new ProtoRequest<>(StringValue.newBuilder().setValue("page view").build(),
                    (responseCode, u, response, exception) -> {
                        code[0] = responseCode;
                        // A null response leaves the answer null instead of throwing in the
                        // callback.
                        answer.set(response == null ? null : response.getValue());
                        error.set(exception);
                    }, StringValue.parser()));
            assertEquals(200, code[0]);
            assertEquals("application/x-protobuf", contentType.get());
            assertEquals("got page view", answer.get());
            assertNull(error.get());
        } finally {
            // Stopping in finally frees the port even when an assertion fails.
            server.stop(0);
        }
    }
}
