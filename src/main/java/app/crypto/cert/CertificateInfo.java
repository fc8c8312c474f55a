/*
 * Exposes a certificate's to-be-signed part and its subject and issuer names.
 */
package app.crypto.cert;

import org.bouncycastle.asn1.x500.X500Name;

import org.bouncycastle.asn1.x509.TBSCertificate;

public interface CertificateInfo {

    TBSCertificate getTBSCertificateNative();

    X500Name getSubjectX500Name();

    X500Name getIssuerX500Name();

}
