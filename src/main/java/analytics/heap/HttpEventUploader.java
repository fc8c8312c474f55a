/*
 * Uploads one protobuf request per call over HTTP as a gzip-compressed body and reads the whole
 * response into memory. An optional interceptor can adjust the connection before the body is
 * written. Whatever happens, the request's onResponse callback receives the status code, body and
 * any IOException exactly once, from the finally block.
 */
package analytics.heap;

import android.text.format.DateUtils;
import android.util.Log;

import app.events.NoopEventSink;
import app.events.ProtoChannel;
import app.events.ProtoRequest;
import app.events.ProtoService;

import com.google.protobuf.MessageLite;
import com.heapanalytics.android.internal.HeapException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Objects;
import java.util.zip.GZIPOutputStream;

// Service that uploads protocol buffers over HTTP to a specified endpoint.
public final class HttpEventUploader<REQ extends MessageLite, RES extends MessageLite> implements ProtoChannel<REQ, RES> {

  public final URL url;

  public final int connectTimeoutMs;
  public final int readTimeoutMs;
  public final ProtoService<REQ, RES> interceptor;
  public final NoopEventSink sendLock;

  // A timeout of -1 selects the default of two minutes.
  public HttpEventUploader(URL url, int connectTimeoutMs, int readTimeoutMs,
                    ProtoService interceptor) throws HeapException {

    this.url = url;

    // -1 becomes 2 × 60,000 = 120,000 ms. Any other value, including 0, is used unchanged.
    this.connectTimeoutMs = connectTimeoutMs == -1 ? 2 * ((int) DateUtils.MINUTE_IN_MILLIS) : connectTimeoutMs;
    this.readTimeoutMs = readTimeoutMs == -1 ? 2 * ((int) DateUtils.MINUTE_IN_MILLIS) : readTimeoutMs;

    this.interceptor = interceptor;

    this.sendLock = new NoopEventSink();
  }

  public final void upload(ProtoRequest<REQ, RES> request) {
    HttpURLConnection connection = null;

    byte[] data = null;
    int responseCode = -1;
    IOException exception = null;

    try {
      connection = (HttpURLConnection) url.openConnection();

      connection.setConnectTimeout(connectTimeoutMs);
      connection.setReadTimeout(readTimeoutMs);
      connection.setInstanceFollowRedirects(true);
      connection.setRequestProperty("Content-Type", "application/x-protobuf");
      connection.setRequestProperty("Content-Encoding", "gzip");

      // Runs before the output stream is opened, because request headers can no longer be changed
      // once the connection is established.
      if (interceptor != null) {
        ((com.heapanalytics.android.eventdef.RequestInterceptor) interceptor).intercept(connection, request);
      }
      Objects.requireNonNull(sendLock);
      connection.setDoOutput(true);

      // Closing the gzip stream writes the gzip trailer, and it must happen before the response is
      // requested.
      try (OutputStream out = new GZIPOutputStream(connection.getOutputStream())) {
        request.request.writeTo(out);
      }

      // Read before getInputStream, because for error statuses getInputStream throws. onResponse
      // then gets the code together with that exception and null data.
      responseCode = connection.getResponseCode();

      try (InputStream is = connection.getInputStream()) {
        // Read the response body.
        try (ByteArrayOutputStream os = new ByteArrayOutputStream()) {
          byte[] buffer = new byte[4096];
          int bytesRead;
          // Copies the body in 4096-byte chunks until end of stream.
          while ((bytesRead = is.read(buffer)) != -1) {
            os.write(buffer, 0, bytesRead);
          }
          data = os.toByteArray();
        }
      }

    } catch (IOException e) {
      exception = e;
      Log.w("Heap", "Error connecting to " + url + ": " + e);

    } finally {
      // If opening the connection failed, responseCode stays -1 and data stays null. Only
      // IOException is caught, so other exceptions still reach this callback and then propagate.
      request.onResponse(responseCode, url, data, exception);
      if (connection != null) {
        connection.disconnect();
      }
    }
  }
}
