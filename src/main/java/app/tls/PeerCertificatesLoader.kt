/*
 * Returns the TLS session's peer certificates as X509Certificate values; the session must already
 * hold a handshake, because a null one throws here.
 */
package app.tls

import okhttp3.Handshake
import java.security.cert.X509Certificate

class PeerCertificatesLoader(private val session: TlsSession) : () -> List<X509Certificate> {

    override fun invoke(): List<X509Certificate> {
        return run {
            val handshake: Handshake = session.handshake!!
            val certificates = handshake.peerCertificates
            certificates.map { it as X509Certificate }
        }
    }
}
