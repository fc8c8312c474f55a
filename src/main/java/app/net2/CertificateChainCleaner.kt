/*
 * Adapts Android's trust manager extensions to OkHttp's certificate chain cleaner. The clean
 * method passes the peer chain and hostname to the platform's checkServerTrusted and returns the
 * chain that call yields. Any CertificateException becomes an SSLPeerUnverifiedException, the
 * exception type clean declares. Two cleaners count as equal only when they wrap the very same
 * trust manager instance.
 */
package app.net2

import android.net.http.X509TrustManagerExtensions
import okhttp3.internal.tls.CertificateChainCleaner as ChainCleaner
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import javax.net.ssl.SSLPeerUnverifiedException
import javax.net.ssl.X509TrustManager

/**
 * Cleans a server certificate chain by letting the platform's trust manager extensions verify it.
 */
internal class CertificateChainCleaner(
    private val trustManager: X509TrustManager,
    private val extensions: X509TrustManagerExtensions,
): ChainCleaner() {
    @Throws(SSLPeerUnverifiedException::class)
    override fun clean(
        chain: List<Certificate>,
        hostname: String
    ): List<Certificate> {
        // The unchecked cast assumes every certificate in the chain is an X509Certificate.
        @Suppress("UNCHECKED_CAST")
        val array = (chain as List<X509Certificate>).toTypedArray()
        return try {
            // The auth type is fixed to "RSA" whatever key the server actually uses.
            extensions.checkServerTrusted(array, "RSA", hostname)
        } catch (e: CertificateException) {
            val exception = SSLPeerUnverifiedException(e.message)
            // Keeping the CertificateException as the cause preserves its stack trace for callers.
            exception.initCause(e)
            throw exception
        }
    }

    override fun equals(other: Any?): Boolean {
        // Reference equality on the trust manager pairs with identityHashCode below, so equal
        // cleaners always share a hash.
        return other is CertificateChainCleaner && other.trustManager === trustManager
    }

    override fun hashCode(): Int {
        return System.identityHashCode(trustManager)
    }
}
