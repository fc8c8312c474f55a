/*
 * CertStore parameters whose clone is the same instance and whose hash code is 0 for every
 * instance.
 */
package app.security.certs;

import java.security.cert.CertStoreParameters;

import util.Hashable;

public final class FixedHashCertStoreParams
    implements Hashable, CertStoreParameters {
  @Override
  public final Object clone() {
    return this;
  }

  @Override
  public final int hashCode() {
    return 0;
  }
}
