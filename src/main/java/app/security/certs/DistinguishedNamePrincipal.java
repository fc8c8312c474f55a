/*
 * Wraps a BouncyCastle X509Name as a java.security.Principal. It accepts an X500Name, another
 * X509Name, or DER-encoded bytes, and getName() reports the name's string form.
 */
package app.security.certs;

import java.io.IOException;
import java.security.Principal;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.asn1.x509.X509Name;

/**
 * Makes a {@link FileIdListWriter} usable as a {@link Principal}.
 */
public final class DistinguishedNamePrincipal
    extends X509Name implements Principal {
  public DistinguishedNamePrincipal(X500Name name) {
    super((ASN1Sequence) name.toASN1Primitive());
  }

  public DistinguishedNamePrincipal(byte[] encoded)
      throws IOException {
    super(parse(encoded));
  }

  public DistinguishedNamePrincipal(X509Name name) {
    super((ASN1Sequence) name.toASN1Primitive());
  }

  /**
   * readObject throws IOException on malformed input. A well-formed object that is not a SEQUENCE
   * makes getInstance throw IllegalArgumentException, which is rewrapped here so callers see
   * IOException in both cases.
   */
  private static ASN1Sequence parse(byte[] encoded)
      throws IOException {
    ASN1InputStream input = new ASN1InputStream(encoded);
    try {
      return ASN1Sequence.getInstance(input.readObject());
    } catch (IllegalArgumentException e) {
      throw new IOException("not an ASN.1 Sequence: " + e);
    }
  }

  // Specified by Principal.

  @Override
  public final String getName() {
    return toString();
  }
}
