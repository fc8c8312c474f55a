package app.security.certs;

import java.io.IOException;
import java.security.Principal;

import cert.holder.FileIdListWriter;

import x500.NameHolder;

import asn1.Asn1InputStream;
import asn1.Asn1Sequence;

/**
 * Makes a {@link FileIdListWriter} usable as a {@link Principal}.
 */
public final class DistinguishedNamePrincipal
    extends FileIdListWriter implements Principal {
  public DistinguishedNamePrincipal(NameHolder name) {
    super(name.name);
  }

  /**
   * Parses a DER-style encoding that must hold a single ASN.1 sequence at the top.
   */
  public DistinguishedNamePrincipal(byte[] encoded)
      throws IOException {
    super(parse(encoded));
  }

  public DistinguishedNamePrincipal(FileIdListWriter name) {
    // Rebuilds from the other name's ASN.1 form rather than sharing the object itself.
    super((Asn1Sequence) name.toAsn1Object());
  }

  private static Asn1Sequence parse(byte[] encoded)
      throws IOException {
    Asn1InputStream input = new Asn1InputStream(encoded);
    try {
      // getInstance rejects a non-sequence with IllegalArgumentException, turned into IOException
      // below.
      return Asn1Sequence.getInstance(input.readObject());
    } catch (IllegalArgumentException e) {
      throw new IOException("not an ASN.1 Sequence: " + e);
    }
  }

  // Specified by Principal.

  @Override
  public final String getName() {
    // The principal name is the string form of the distinguished name.
    return toString();
  }
}
