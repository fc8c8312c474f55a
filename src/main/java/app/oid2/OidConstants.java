/*
 * Holds six ASN.1 object identifiers as BouncyCastle ASN1ObjectIdentifier constants; as interface
 * fields they are implicitly public static final and are built once, when the interface is
 * initialized.
 */
package app.oid2;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

public interface OidConstants {

    ASN1ObjectIdentifier pathOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    ASN1ObjectIdentifier signerOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ASN1ObjectIdentifier timestampOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ASN1ObjectIdentifier policyOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ASN1ObjectIdentifier extensionOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ASN1ObjectIdentifier attributeOid = new ASN1ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
