/*
 * Pairs a protobuf request with a response parser and callback; onResponse turns a raw result
 * (code, URL, body bytes, transport error) into a parsed message and hands it to the callback.
 */
package app.events;

import android.util.Log;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLite;
import com.google.protobuf.Parser;

import java.net.URL;

public final class ProtoRequest<REQ extends MessageLite, RES extends MessageLite> {
  public final REQ request;
  public final ProtoRequest.ResponseCallback<RES> callback;
  public final Parser<RES> parser;

  public ProtoRequest(
      final REQ request,
      final ProtoRequest.ResponseCallback<RES> callback,
      Parser<RES> parser) {
    this.request = request;
    this.callback = callback;
    this.parser = parser;
  }

  public final void onResponse(final int responseCode, final URL url, final byte[] bytes, final Exception ex) {
    // Without a callback the response is dropped and never parsed.
    if (callback != null) {
      RES message = null;
      // A parse failure replaces the (absent) transport error in the callback.
      Exception error = ex;

      try {
        // Parsing runs only when the transport succeeded; otherwise the callback gets a null
        // message and the original exception, and a null parser or body likewise gives a null
        // message with no error.
        if (ex == null) {
          try {
            if (parser != null && bytes != null) {
              message = parser.parseFrom(bytes);
            }
          } catch (InvalidProtocolBufferException e) {
            Log.e(
                "HeapProtobufRequest",
                "Failed to parse response for " + url + " (response code = " + responseCode + ").");
            error = e;
          }
        }
      } finally {
        // In finally, so the callback still runs if parseFrom throws something other than
        // InvalidProtocolBufferException; that throwable then propagates afterwards.
        callback.onResponse(responseCode, url, message, error);
      }
    }
  }

  public interface ResponseCallback<RES extends MessageLite> {
    void onResponse(int responseCode, URL url, RES response, Exception exception);
  }
}
