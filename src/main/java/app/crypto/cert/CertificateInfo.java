package app.crypto.cert;

import pj0.c_2;

import cert.holder.l0_2;

/**
 * Read-only view of a certificate's to-be-signed body and its subject and issuer names.
 */
public interface CertificateInfo {

    l0_2 getTBSCertificateNative();

    c_2 getSubjectX500Name();

    c_2 getIssuerX500Name();

}
