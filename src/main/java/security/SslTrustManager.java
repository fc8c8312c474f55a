/*
 * Wraps the first X509 trust manager from the platform's default TrustManagerFactory. Every
 * certificate check, and the list of accepted issuers, is forwarded to it, so certificate
 * decisions are the platform's own. If no such manager can be obtained, construction throws
 * IllegalStateException instead of leaving an instance without a delegate.
 */
package security;

import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The trust manager of the app's HTTPS clients: the platform's default trust store decides which
 * server certificates are trusted.
 */
public final class SslTrustManager implements X509TrustManager {
    private final X509TrustManager platform;

    public SslTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory load the platform's default trust store.
            factory.init((KeyStore) null);
            X509TrustManager found = null;
            // The factory may return several managers; the loop keeps the first X509 one and
            // stops.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    found = (X509TrustManager) manager;
                    break;
                }
            }
            if (found == null) {
                throw new IllegalStateException("no X509 trust manager in the platform trust store");
            }
            this.platform = found;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException("platform trust store unavailable", e);
        }
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        platform.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // A chain that the platform rejects throws CertificateException, which fails the TLS
        // handshake.
        platform.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        return platform.getAcceptedIssuers();
    }
}
