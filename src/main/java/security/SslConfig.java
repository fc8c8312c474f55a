/*
 * Builds the TLS pieces that the app's OkHttp clients share. getSSLSocketFactory creates one
 * factory under the class lock on its first call and returns that same factory on every later
 * call. The interceptor runs after the network call and checks the handshake that was negotiated
 * for each response.
 */
package security;

import java.io.IOException;
import java.security.GeneralSecurityException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;

import okhttp3.Handshake;
import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.TlsVersion;

/**
 * TLS settings shared by the app's OkHttp clients: one trust manager, a socket factory built on
 * it (OkHttp needs the two together), and an interceptor that refuses HTTPS answers negotiated
 * below TLS 1.2.
 */
public final class SslConfig {
    public static final SslTrustManager trustManager = new SslTrustManager();

    private static SSLSocketFactory socketFactory;

    private SslConfig() {
    }

    public static synchronized SSLSocketFactory getSSLSocketFactory() {
        if (socketFactory == null) {
            try {
                SSLContext context = SSLContext.getInstance("TLS");
                // Null key managers and a null random source make the context use its defaults.
                // Only the shared trust manager judges server certificates.
                context.init(null, new TrustManager[]{trustManager}, null);
                socketFactory = context.getSocketFactory();
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException("TLS unavailable", e);
            }
        }
        return socketFactory;
    }

    public static Interceptor getInterceptor() {
        return chain -> {
            Response response = chain.proceed(chain.request());
            Handshake handshake = response.handshake();
            // Plain HTTP responses have no handshake and pass through unchanged.
            if (handshake != null) {
                TlsVersion version = handshake.tlsVersion();
                if (version == TlsVersion.SSL_3_0 || version == TlsVersion.TLS_1_0 || version == TlsVersion.TLS_1_1) {
                    // The response is closed before throwing so its connection is released. The
                    // caller gets an IOException instead of the response.
                    response.close();
                    throw new IOException("refused " + version.javaName() + " connection to " + chain.request().url().host());
                }
            }
            return response;
        };
    }
}
