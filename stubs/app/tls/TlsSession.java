// Stand-in (part P6): the HTTP client's pooled connection as the tree's copies name it (the served
// OkHttp keeps it internal): the TLS handshake it was made with, null for a plain connection.
package app.tls;

import okhttp3.Handshake;

public final class TlsSession {
    public final Handshake handshake;

    public TlsSession(Handshake handshake) {
        this.handshake = handshake;
    }
}
