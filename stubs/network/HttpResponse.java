// Stand-in for the support-chat SDK (not served): an HTTP response the session's transport reads.
package network;

import java.io.Closeable;

import okhttp3.Headers;

public interface HttpResponse {
    Closeable body();

    void close();

    int code();

    Headers headers();
}
