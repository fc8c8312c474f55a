package app.oid2;

import app.asn1.ObjectIdentifier;

/**
 * Object identifiers shared as constants; each is built once when the interface is initialised.
 */
public interface OidConstants {

    ObjectIdentifier pathOid = new ObjectIdentifier("1.2.392.200011.61.1.1.1.2");
    ObjectIdentifier signerOid = new ObjectIdentifier("1.2.392.200011.61.1.1.1.3");
    ObjectIdentifier timestampOid = new ObjectIdentifier("1.2.392.200011.61.1.1.1.4");
    ObjectIdentifier policyOid = new ObjectIdentifier("1.2.392.200011.61.1.1.3.2");
    ObjectIdentifier extensionOid = new ObjectIdentifier("1.2.392.200011.61.1.1.3.3");
    ObjectIdentifier attributeOid = new ObjectIdentifier("1.2.392.200011.61.1.1.3.4");
}
