/*
 * CertStore parameters with no state, so clone returns this instance.
 */
package app.security.certs;

import java.security.cert.CertStoreParameters;

public final class ImmutableCertStoreParams
    implements CertStoreParameters {
  @Override
  public final Object clone() {
    return this;
  }
}
